/*
 * Exercises the warehouse jobs end to end. run clears the login singleton, launches a fresh
 * HostRunner, signs in as the seeded manager when the login screen appears, then plays the given
 * steps. MANUAL opens code entry for a fixed purchase order and supplier, and each test appends
 * its data type. Assertions read widget text and the stub server's records, and the new-item test
 * removes the rows it added so the store stays as the other tests expect.
 */
package com.telvavan.app.module.warehouse;

import android.widget.TextView;

import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The warehouse: purchase entry by code, new items, inventory, stock check, drawing by QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WarehouseJobsTest {

    /** Signs in as the seeded manager, then runs the steps. */
    public static HostRunner run(String... steps) throws Exception {
        // Clearing LoginHelper's static instance by reflection keeps a session from an earlier
        // test out of this launch.
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        HostRunner host = new HostRunner();
        host.launch();
        // The pause lets launch settle, so the login check sees whichever screen ends up on top.
        host.step("wait 3");
        // Sign-in runs only when the login screen is on top; any other screen skips it.
        if (host.top() instanceof LoginActivity)
            for (String s : new String[]{"type edt_account 13800000001", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        for (String s : steps) host.step(s);
        return host;
    }

    /**
     * Casts the found view to TextView, so an id naming another view type fails with
     * ClassCastException.
     */
    public static String text(HostRunner host, String id) { return ((TextView) host.find(id)).getText().toString(); }

    /**
     * The simple class name lets tests name screens whose classes are not imported here.
     */
    public static String top(HostRunner host) { return host.top().getClass().getSimpleName(); }

    /**
     * Ends in data_type= so callers append the type. MANUAL + "1" opens boutique entry, where
     * JP001 is known, and MANUAL + "2" opens accessory entry.
     */
    static final String MANUAL = "open ManualInputBoutiquesCodeActivity purchaseOrderId=\"1\" supplierId=\"1\" supplierName=星辰配套 data_type=";

    @Test
    public void purchaseEntryScansKnownCodeAndSavesCount() throws Exception {
        HostRunner host = run("open WarehouseManageActivity data_type=1", "click item_purchase_warehousing", "wait 1");
        assertEquals("JPRK0001", text(host, "tv_purchase_order_num"));
        host.step("item rv_data 0");
        host.step("wait 1");
        host.step("click btn_start_entry");
        host.step("click btn_scan_manual_input");
        // JP001 is a seeded code, so the query fills in the known item rather than opening the
        // new-item form.
        host.step("type edt_code JP001");
        host.step("click btn_query");
        host.step("wait 1");
        assertEquals("脚垫", text(host, "tv_boutiques_name"));
        host.step("type edt_purchase_quantity 3");
        host.step("click tv_right");
        host.step("wait 1");
        java.util.List<com.google.gson.JsonObject> lines = HostRunner.SERVER.records("boutiqueInOrderLine");
        // The newest order line is the one just saved. Its count is stored as a number and
        // compared as a double with zero tolerance, so 3 must match exactly.
        assertEquals(3.0, lines.get(lines.size() - 1).get("purchaseCount").getAsDouble(), 0);
    }

    /** The stored stock count of the seeded boutique 脚垫. */
    static int stock() {
        // Seeded boutique id 1 must exist; findFirst().get() throws NoSuchElementException
        // otherwise.
        return HostRunner.SERVER.records("boutiqueStock").stream().filter(r -> r.get("id").getAsInt() == 1).findFirst().get().get("stockNum").getAsInt();
    }

    @Test
    public void confirmedPurchaseRaisesStockShown() throws Exception {
        // Stock is read first because other jobs in this class raise it. A seeded 20 must
        // therefore show as 23 after buying 3.
        int before = stock();
        HostRunner host = run(MANUAL + "1", "type edt_code JP001", "click btn_query", "wait 1", "type edt_purchase_quantity 3", "click tv_right",
                "wait 1", "open WarehouseManageActivity data_type=1", "click item_stock_check", "wait 1");
        assertEquals("脚垫", text(host, "tv_name"));
        assertEquals(String.valueOf(before + 3), text(host, "tv_stock_count"));
    }

    @Test
    public void newBoutiqueBoughtIsInStock() throws Exception {
        // NEW01 is unknown, so the query opens the new-item form. Area 0, shelf 1, layer 0 and
        // seat 0 produce the position A-02-1-1 checked below.
        HostRunner host = run(MANUAL + "1", "type edt_code NEW01", "click btn_query", "wait 1",
                "type edt_boutiques_name 挡泥板", "type edt_boutiques_number DN01", "click tv_kind", "wait 1", "dialog positive",
                "click tv_unit", "dialog positive", "click tv_warehouse_belong", "wait 1", "dialog positive",
                "click tv_warehouse_position_number", "wait 1", "item rv_area_num 0", "item rv_shelf_num 1", "item rv_layer_num 0", "item rv_seat_num 0",
                "type edt_retail_price 100", "type edt_tax_included_cost_price 60", "type edt_claimant_price 90",
                "type edt_amount_work_hours 10", "click tv_right", "wait 1", "type edt_purchase_quantity 4", "click tv_right", "wait 1",
                "open WarehouseManageActivity data_type=1", "click item_stock_check", "wait 1");
        java.util.List<com.google.gson.JsonObject> stock = HostRunner.SERVER.records("boutiqueStock"), boutiques = HostRunner.SERVER.records("boutique");
        com.google.gson.JsonObject row = stock.get(stock.size() - 1);
        // The last stock and boutique records are taken as the ones this test appended.
        stock.remove(row); // taken back out of the shared store, with the boutique, for the other tests
        com.google.gson.JsonObject boutique = boutiques.remove(boutiques.size() - 1);
        // Index 1 reads the second row of the stock list, the new item after the seeded one.
        assertEquals("挡泥板", ((TextView) host.find("tv_name", 1)).getText().toString());
        assertEquals("4", ((TextView) host.find("tv_stock_count", 1)).getText().toString());
        assertEquals("NEW01", row.get("boutiqueCode").getAsString());
        // The four stored position parts are joined with dashes to compare against the picked
        // path.
        assertEquals("A-02-1-1", boutique.get("areaNum").getAsString() + "-" + boutique.get("shelfNum").getAsString() + "-"
                + boutique.get("layerNum").getAsString() + "-" + boutique.get("seatNum").getAsString()); // the position picked from the menu
    }

    @Test
    public void positionMenuOffersOnlyTheNewWarehousesShelves() throws Exception { // a position picked, then another warehouse
        // The position is picked in the first warehouse, then picker row 1 switches to a second
        // warehouse.
        HostRunner host = run(MANUAL + "1", "type edt_code NEW03", "click btn_query", "wait 1",
                "click tv_warehouse_belong", "wait 1", "dialog positive", "click tv_warehouse_position_number", "wait 1",
                "item rv_area_num 0", "item rv_shelf_num 1", "item rv_layer_num 0", "item rv_seat_num 0",
                "click tv_warehouse_belong", "item picker_options1 1", "dialog positive");
        assertEquals("", text(host, "tv_warehouse_position_number")); // the first warehouse's A-02-1-1 is not kept for the second
        for (String s : new String[]{"click tv_warehouse_position_number", "wait 1", "item rv_area_num 0"}) host.step(s);
        assertEquals(1, ((android.support.v7.widget.RecyclerView) host.find("rv_shelf_num")).getAdapter().getItemCount()); // area B's one shelf, not A's two
        for (String s : new String[]{"item rv_shelf_num 0", "item rv_layer_num 0", "item rv_seat_num 1"}) host.step(s);
        // Seat index 1 in the second warehouse's area B gives B-01-1-2.
        assertEquals("B-01-1-2", text(host, "tv_warehouse_position_number"));
    }

    @Test
    public void accessoryFormLoadsTheNewWarehousesPositions() throws Exception { // a position picked, then another warehouse
        // The same switch is made on the accessory form reached with data type 2.
        HostRunner host = run(MANUAL + "2", "type edt_code NEW02", "click btn_query", "wait 1",
                "click tv_warehouse_belong", "wait 1", "dialog positive", "click tv_warehouse_position_number", "wait 1",
                "item rv_area_num 0", "item rv_shelf_num 1", "item rv_layer_num 0", "item rv_seat_num 0",
                "click tv_warehouse_belong", "item picker_options1 1", "dialog positive");
        // The first warehouse's position is cleared here as well.
        assertEquals("", text(host, "tv_warehouse_position_number"));
        for (String s : new String[]{"click tv_warehouse_position_number", "wait 1", "item rv_area_num 0", "item rv_shelf_num 0", "item rv_layer_num 0", "item rv_seat_num 1"}) host.step(s);
        assertEquals("B-01-1-2", text(host, "tv_warehouse_position_number")); // from the second warehouse's tree, not the first one's
    }

    @Test
    public void unknownAccessoryCodeOpensNewAccessoryForm() throws Exception {
        // An unknown code under data type 2 leads to the accessory form instead of the boutique
        // one.
        HostRunner host = run(MANUAL + "2", "type edt_code NEW02", "click btn_query", "wait 1");
        assertEquals("AddAccessoriesParamsActivity", top(host));
    }

    @Test
    public void inventoryOrderOpensAndStartsScanning() throws Exception {
        HostRunner host = run("open WarehouseManageActivity data_type=1", "click item_inventory", "wait 1");
        // The inventory list shows the seeded order number before its row is opened.
        assertEquals("JPPD0001", text(host, "tv_inventory_num"));
        host.step("item rv_data 0");
        host.step("wait 1");
        host.step("click btn_start_inventory");
        // Starting the inventory hands over to the scanner screen.
        assertEquals("ScanCodeActivity", top(host));
    }

    @Test
    public void scannedDrawCodeTakesPartsOutOfStock() throws Exception {
        // The scan payload is typed as JSON and decoded as if scanned. It carries a key, a code
        // type, an operator and the draw order's id and number.
        HostRunner host = run("tab 0", "click btn_scan",
                "type et_scan_code {\"key\":\"k1\",\"codeType\":2,\"operatorId\":1,\"data\":{\"id\":\"7\",\"orderNum\":\"PJLY0007\"}}",
                "click btn_scan_decode", "wait 1");
        assertEquals("DrawResActivity", top(host));
        host.step("click btn_draw_res");
        host.step("wait 1");
        // The success toast confirms that the draw request was accepted by the server.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmWithoutQuantityAsksForIt() throws Exception { // rule: no count, no save
        // The quantity is typed empty, so confirming meets the no-count rule.
        HostRunner host = run(MANUAL + "1", "type edt_code JP001", "click btn_query", "wait 1", "type edt_purchase_quantity", "click tv_right");
        assertEquals("请输入采购数量", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the user on the confirm screen with nothing saved.
        assertEquals("PurchaseOrderConfirmActivity", top(host));
    }

    @Test
    public void stockCheckListsStock() throws Exception {
        HostRunner host = run("open WarehouseManageActivity data_type=1", "click item_stock_check", "wait 1");
        assertEquals("脚垫", text(host, "tv_name"));
        // Comparing against the stored count keeps this check valid whatever earlier jobs did to
        // the stock.
        assertEquals(String.valueOf(stock()), text(host, "tv_stock_count")); // 20 as seeded, less or more after other jobs
    }
}
