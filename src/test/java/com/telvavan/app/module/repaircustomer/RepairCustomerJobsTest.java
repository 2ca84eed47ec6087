/*
 * Checks the repair customer screens: the customer list, the customer detail with its visit and
 * repair record tabs, the consultant change from the more menu, repair and visit record details,
 * adding a visit, and starting the car video recorder. Tests go through the run, text and top
 * helpers of WarehouseJobsTest and through SalesContractJobsTest.record, which finds a server
 * record by collection and id. Tests that change a stored record on HostRunner.SERVER restore it
 * in a finally block, so later tests see the seeded values whatever the assertions did.
 */
package com.telvavan.app.module.repaircustomer;

import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.telvavan.app.module.salescontract.SalesContractJobsTest.record;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.run;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.text;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repair customers: the customer list and card, repair and visit records, a new visit, car video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RepairCustomerJobsTest {

    @Test
    public void customerListOpensCustomerCard() throws Exception {
        HostRunner host = run("open RepairCustomerListActivity", "wait 1");
        assertEquals("王先生", text(host, "tv_name"));
        host.step("item rv_documented_customers 0");
        host.step("wait 1");
        assertEquals("RepairCustomerDetailActivity", top(host));
        assertEquals("LXC000000000009", text(host, "tv_vin"));
        // The customer detail opens on its visit record list. Tapping rb_repair_record_list must
        // swap which of the two lists is shown.
        assertTrue(host.find("rv_access_record").isShown()); // 回访记录 first, the repair list hidden
        assertFalse(host.find("rv_repair_record").isShown());
        host.step("click rb_repair_record_list");
        assertTrue(host.find("rv_repair_record").isShown());
        assertFalse(host.find("rv_access_record").isShown());
    }

    @Test
    public void afterSalesConsultantIsChangedFromTheMoreMenu() throws Exception { // 更多 -> 更换售后顾问
        // The old value is kept before the change. It is null when the customer record has no
        // afterSaleStaffId, and the finally block handles that case by removing the field instead
        // of adding it back.
        com.google.gson.JsonElement before = record("customer", 1).get("afterSaleStaffId");
        try {
            HostRunner host = run("open RepairCustomerListActivity", "wait 1", "item rv_documented_customers 0", "wait 1", "click btn_more", "wait 1");
            assertEquals("更换售后顾问", text(host, "title_change_service_consultant"));
            // Picker row 1 is chosen and confirmed through two positive dialog presses. That row
            // must store staff id 2 on customer 1.
            for (String s : new String[]{"click btn_change_sales_consultant", "wait 1", "item picker_options1 1", "dialog positive", "dialog positive", "wait 1"}) host.step(s);
            assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
            assertEquals(2, record("customer", 1).get("afterSaleStaffId").getAsInt()); // 李娜, the second in the picker
        } finally {
            if (before == null) record("customer", 1).remove("afterSaleStaffId"); else record("customer", 1).add("afterSaleStaffId", before);
        }
    }

    @Test
    public void repairRecordOpensItsDetail() throws Exception {
        HostRunner host = run("open RepairRecordListActivity vin=\"LXC000000000009\"", "wait 1", "item recycler_view 0", "wait 1");
        assertEquals("WX0001", text(host, "tv_bar_title"));
        assertEquals("现金", text(host, "tv_settle_type"));
    }

    @Test
    public void recordWithoutSuggestionsOpensItsDetail() throws Exception { // an order sent without suggested projects
        // remove returns the element it took out, which is kept so the finally block can put
        // suggestProjects back. The order detail must still load without that field.
        com.google.gson.JsonElement suggestions = record("repairOrder", 1).remove("suggestProjects");
        try {
            HostRunner host = run("open RepairRecordListActivity vin=\"LXC000000000009\"", "wait 1", "item recycler_view 0", "wait 1");
            assertEquals("现金", text(host, "tv_settle_type")); // the detail loaded, not 网络请求失败
        } finally {
            record("repairOrder", 1).add("suggestProjects", suggestions);
        }
    }

    @Test
    public void recordWithNullInsurersShowsItsTabs() throws Exception { // an order sent with its insurer list null
        com.google.gson.JsonElement insurers = record("repairOrder", 1).get("repairInsuranceCompanys");
        // Storing JsonNull.INSTANCE sends the key with a JSON null value, which differs from
        // leaving the key out. The detail must still build all 7 tabs.
        record("repairOrder", 1).add("repairInsuranceCompanys", com.google.gson.JsonNull.INSTANCE);
        try {
            HostRunner host = run("open RepairRecordListActivity vin=\"LXC000000000009\"", "wait 1", "item recycler_view 0", "wait 1");
            assertEquals(7, ((android.support.design.widget.TabLayout) host.find("tab")).getTabCount());
        } finally {
            record("repairOrder", 1).add("repairInsuranceCompanys", insurers);
        }
    }

    @Test
    public void visitRecordOpensItsDetail() throws Exception {
        // Both extras are passed as quoted strings. The first visit row must read 保养回访 before it
        // is opened.
        HostRunner host = run("open RepairVisitedRecordListActivity customer_id=\"1\" repairOrderId=\"1\"", "wait 1");
        assertEquals("保养回访", text(host, "tv_visit_content"));
        host.step("item recycler_view 0");
        host.step("wait 1");
        assertEquals("RepairVisitedRecordDetailActivity", top(host));
        assertEquals("5分钟", text(host, "tv_visit_duration"));
    }

    @Test
    public void newVisitIsStoredForTheOrder() throws Exception {
        // The visit is filled in as a phone visit with typed content and a start time taken from
        // picker row 0, then saved through tv_right.
        run("open AddRepairVisitRecordActivity customer_id=\"1\" repairOrderId=\"1\"", "wait 1", "click rb_phone_visit", "type edt_content 电话回访满意",
                "click tv_start_time", "item picker_options1 0", "dialog positive", "wait 1", "click tv_right", "wait 1");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Any afterSaleVisitRecord whose recordContent equals the typed text passes, so other
        // records in the collection do not affect the check.
        assertTrue(HostRunner.SERVER.records("afterSaleVisitRecord").stream().anyMatch(r -> r.get("recordContent").getAsString().equals("电话回访满意")));
    }

    @Test
    public void visitWithoutTypeIsRefused() throws Exception { // rule: the visit type comes first
        // Only the content is typed and no visit type is chosen. The type check refuses the save,
        // shows its toast and keeps the screen on top.
        HostRunner host = run("open AddRepairVisitRecordActivity customer_id=\"1\" repairOrderId=\"1\"", "type edt_content 回访", "click tv_right");
        assertEquals("请选择访问方式", ShadowToast.getTextOfLatestToast());
        assertEquals("AddRepairVisitRecordActivity", top(host));
    }

    @Test
    public void carVideoStartsRecorder() throws Exception {
        // No wait comes between the steps: the two clicks alone must put RecordedActivity on top.
        HostRunner host = run("open RepairCustomerListActivity", "click btn_car_video", "click btn_start_record");
        assertEquals("RecordedActivity", top(host));
    }
}
