/*
 * Drives the repair reception screens against the first repairOrder record of HostRunner.SERVER.
 * It covers the order list and board, the plate search, adding repair items and parts, dispatching
 * to a group, starting construction, and quality inspection. order returns that record, and item
 * reads one entry of one of its JSON arrays by index, so assertions read directly from the data
 * the screens wrote. Tests that grow the order's arrays or flag an item undo it in finally blocks.
 */
package com.telvavan.app.module.repaircustomer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.telvavan.app.module.warehouse.WarehouseJobsTest.run;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.text;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repair reception: the menu, order lists, their search and board, order detail, construction, quality, added items and parts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RepairOrderJobsTest {

    /**
     * Takes index 0 of the repairOrder collection, which the tests read as the order they open
     * with repairOrderId 1.
     */
    static JsonObject order() { return HostRunner.SERVER.records("repairOrder").get(0); }

    /**
     * Throws, and so fails the test, when the order lacks the named array or the index is past its
     * end.
     */
    static JsonObject item(String list, int i) { return order().getAsJsonArray(list).get(i).getAsJsonObject(); }

    @Test
    public void receptionMenuOpensOrderListAndBoard() throws Exception {
        HostRunner host = run("open RepairReceptionMngActivity", "click item_repair_order_mng", "wait 1");
        assertEquals("RepairOrderListActivity", top(host));
        host.step("item rv_data 0");
        host.step("wait 1");
        assertEquals("WX0001", text(host, "tv_bar_title"));
        // The two backs leave the order detail and then the order list, which returns to the
        // reception menu where the board entry is clicked.
        host.step("back");
        host.step("back");
        host.step("click item_repair_board");
        assertEquals("RepairBoardListActivity", top(host));
    }

    @Test
    public void orderSearchFindsThePlate() throws Exception {
        HostRunner host = run("open RepairReceptionMngActivity", "click item_repair_order_mng", "wait 1");
        // The search bar must be visible before it is tapped. The plate 沪A12345 must then find
        // order WX0001 in rv_search_result.
        assertTrue(host.find("btn_search").isShown()); // the bar the user taps to search
        for (String s : new String[]{"click btn_search", "type edt_search 沪A12345", "enter edt_search", "wait 1"}) host.step(s);
        assertTrue(host.find("rv_search_result").isShown());
        assertEquals("工单号：WX0001", text(host, "tv_order_number"));
    }

    @Test
    public void addedRepairItemJoinsTheOrder() throws Exception { // and the order detail then dispatches it
        // The size taken before is both the index the new item must land at and the index the
        // finally block removes.
        int before = order().getAsJsonArray("repairOrderItemList").size();
        HostRunner host = run("open AddRepairItemActivity repairOrderId=\"1\"", "wait 1", "item recycler_view 0", "click tv_right", "wait 1");
        JsonArray items = order().getAsJsonArray("repairOrderItemList");
        try {
            assertEquals(before + 1, items.size());
            assertEquals("更换机油", items.get(before).getAsJsonObject().get("repairOrderItemName").getAsString());
            // Clicking cb at index before ticks only the new item in the order detail. Dispatching
            // and confirming then gives it the group shown in tv_class_group at the same index.
            for (String s : new String[]{"open RepairOrderDetailActivity repairOrderId=\"1\"", "wait 1", "click cb " + before, "click btn_dispatching", "wait 1", "dialog positive", "wait 1"}) host.step(s);
            assertEquals("机修一组", ((android.widget.TextView) host.find("tv_class_group", before)).getText().toString());
        } finally {
            order().getAsJsonArray("repairOrderItemList").remove(before); // the other tests see the seeded items
        }
    }

    @Test
    public void addedPartsJoinTheOrder() throws Exception {
        run("open AddRepairAccessoriesActivity repairOrderId=\"1\"", "wait 1", "click checkBox", "type edt_count 2", "click tv_right", "wait 1");
        JsonArray parts = order().getAsJsonArray("repairOrderAccessoriesList");
        // The last array element is the part just added, and its saleCount must be exactly 2.0.
        assertEquals(2.0, parts.get(parts.size() - 1).getAsJsonObject().get("saleCount").getAsDouble(), 0);
    }

    @Test
    public void partsWithoutCountAreKeptUntilCounted() throws Exception { // confirm with a ticked row but no count
        int before = order().getAsJsonArray("repairOrderAccessoriesList").size();
        try {
            // A ticked row with no count typed counts as no part chosen. The toast appears and
            // nothing is stored, and typing the count afterwards lets the same row be saved.
            HostRunner host = run("open AddRepairAccessoriesActivity repairOrderId=\"1\"", "wait 1", "click checkBox", "click tv_right", "wait 1");
            assertEquals("请选择维修配件", ShadowToast.getTextOfLatestToast());
            assertEquals("AddRepairAccessoriesActivity", top(host)); // nothing sent, the row stays ticked
            for (String s : new String[]{"type edt_count 2", "click tv_right", "wait 1"}) host.step(s);
            JsonArray parts = order().getAsJsonArray("repairOrderAccessoriesList");
            assertEquals(before + 1, parts.size());
            assertEquals(2.0, parts.get(before).getAsJsonObject().get("saleCount").getAsDouble(), 0);
        } finally {
            JsonArray parts = order().getAsJsonArray("repairOrderAccessoriesList");
            while (parts.size() > before) parts.remove(before);
        }
    }

    @Test
    public void partTickedInSearchTakesCountTypedInList() throws Exception { // tick in search, leave search, count in the list
        int before = order().getAsJsonArray("repairOrderAccessoriesList").size();
        try {
            // The part is ticked in search result row 0. After the search is cancelled, the count
            // goes into edt_count of the main list, and the saved row must carry 3.
            HostRunner host = run("open AddRepairAccessoriesActivity repairOrderId=\"1\"", "wait 1", "click btn_search", "type edt_search 机油", "enter edt_search", "wait 1",
                    "item rv_search_result 0", "click btn_search_cancel", "type edt_count 3", "click tv_right", "wait 1");
            JsonArray parts = order().getAsJsonArray("repairOrderAccessoriesList");
            assertEquals(before + 1, parts.size());
            assertEquals(3.0, parts.get(before).getAsJsonObject().get("saleCount").getAsDouble(), 0);
        } finally {
            JsonArray parts = order().getAsJsonArray("repairOrderAccessoriesList");
            while (parts.size() > before) parts.remove(before);
        }
    }

    @Test
    public void dispatchSavesGroupOnTickedItem() throws Exception {
        // btn_select_all ticks the items, and the click on cb then toggles one of them. Item 1
        // must afterwards carry the group 机修一组.
        run("open RepairOrderDetailActivity repairOrderId=\"1\"", "wait 1", "click btn_select_all", "click cb", "click btn_dispatching", "wait 1", "dialog positive", "wait 1");
        assertEquals("机修一组", item("repairOrderItemList", 1).get("afterSaleGroupName").getAsString());
    }

    @Test
    public void dispatchWithNothingTickedAsks() throws Exception { // rule: no ticked item, no dispatch
        run("open RepairOrderDetailActivity repairOrderId=\"1\"", "wait 1", "click btn_dispatching");
        assertEquals("请选择维修项目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void constructionStartsTickedItem() throws Exception {
        HostRunner host = run("open RepairConstructionDetailActivity repairOrderId=\"1\"", "wait 1", "click btn_select_all", "click checkBox", "click btn_start_work", "wait 1");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // itemState 2 marks item 1 as started. The order detail opened afterwards must show that
        // item's cb unticked.
        assertEquals(2, item("repairOrderItemList", 1).get("itemState").getAsInt());
        host.step("open RepairOrderDetailActivity repairOrderId=\"1\"");
        host.step("wait 1");
        assertFalse(((android.widget.CheckBox) host.find("cb", 1)).isChecked()); // the order detail shows it unticked
    }

    @Test
    public void selectAllSkipsDeletedItem() throws Exception { // a deleted item is not started
        int state = item("repairOrderItemList", 1).get("itemState").getAsInt();
        // Item 1 is set back to itemState 1 and flagged isDel 1, so select all meets an item that
        // could be started but is deleted. Both fields are restored in finally.
        item("repairOrderItemList", 1).addProperty("itemState", 1);
        item("repairOrderItemList", 1).addProperty("isDel", 1);
        try {
            run("open RepairConstructionDetailActivity repairOrderId=\"1\"", "wait 1", "click btn_select_all", "click btn_start_work", "wait 1");
            // Item 1 is still at state 1 after btn_start_work, which shows that select all passed
            // over the deleted item.
            assertEquals(1, item("repairOrderItemList", 1).get("itemState").getAsInt());
        } finally {
            item("repairOrderItemList", 1).addProperty("isDel", 0);
            item("repairOrderItemList", 1).addProperty("itemState", state);
        }
    }

    @Test
    public void qualityCheckPassesItems() throws Exception {
        run("open RepairQualityDetailActivity repairOrderId=\"1\"", "wait 1", "click btn_quality_inspection", "type edt_content 合格", "click btn_determine", "wait 1");
        // The inspection must write qualityState 3 on item 0 and store the typed text as the
        // order's remark.
        assertEquals(3, item("repairOrderItemList", 0).get("qualityState").getAsInt());
        assertEquals("合格", order().get("remark").getAsString());
    }
}
