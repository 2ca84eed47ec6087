/*
 * Runs the sales contract menu and its screens against contract records held by HostRunner.SERVER.
 * It covers insurance, mortgage, plate and purchase tax handling, boutique install, car
 * assignment, the contract list and detail, and creating a quick contract from a customer. Each
 * test drives the app with the run, text and top helpers of WarehouseJobsTest and reads or changes
 * records through record, which the repair customer tests import as well. A test that changes
 * stored data puts it back in finally in one of three ways: resetting single fields, swapping in a
 * deep copy taken first, or trimming a collection back to its earlier size. That way later tests
 * start from the seeded values they rely on.
 */
package com.telvavan.app.module.salescontract;

import android.support.v7.widget.RecyclerView;

import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.warehouse.WarehouseJobsTest.run;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.text;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sales contracts: the menu, handling lists and screens, boutique install, car assignment, contracts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SalesContractJobsTest {

    @Test
    public void insuranceListShowsContract() throws Exception {
        HostRunner host = run("open SalesContractMngActivity", "click item_insurance_handle", "wait 1");
        assertEquals("HT0001", text(host, "tv_contract_no"));
    }

    @Test
    public void carAssignmentListsApprovedContractsOnly() throws Exception {
        HostRunner host = run("open SalesContractMngActivity", "click item_contract_car_distribution", "wait 1");
        // The first row is HT0002 rather than HT0001, and its assignment status reads 未分配.
        assertEquals("HT0002", text(host, "tv_contract_no"));
        assertEquals("未分配", text(host, "tv_assignment_status"));
    }

    @Test
    public void contractListShowsAuditStates() throws Exception {
        HostRunner host = run("open SalesContractMngActivity", "click item_sales_contract_mng", "wait 1");
        assertEquals("CarSaleContractMngListActivity", top(host));
        assertEquals("已通过", text(host, "tv_audit_status"));
    }

    @Test
    public void passedAuditShowsInContractList() throws Exception {
        // Every backlog is also set to isHistory 2, so the to-do list offers this audit whatever
        // earlier tests passed.
        record("carSalesContract", 1).addProperty("contractAuditState", 2); // HT0001 pending, as seeded
        HostRunner.SERVER.records("backlog").forEach(b -> b.addProperty("isHistory", 2));
        // The steps pass the audit through the to-do screens, back out twice, and open the
        // contract list fresh so that it loads after the audit.
        HostRunner host = run("click item_todo", "item rv_tab_list 0", "wait 1", "item rv_data 0", "wait 1", "click btn_audit",
                "type edt_content 同意", "click btn_pass", "wait 1", "back", "back", "open SalesContractMngActivity",
                "click item_sales_contract_mng", "wait 1");
        // Index 1 of tv_contract_no is the HT0001 row. Its status must read 已通过, and the stored
        // contractAuditState must become 3.
        assertEquals("HT0001", ((android.widget.TextView) host.find("tv_contract_no", 1)).getText().toString());
        assertEquals("已通过", ((android.widget.TextView) host.find("tv_audit_status", 1)).getText().toString());
        assertEquals(3, record("carSalesContract", 1).get("contractAuditState").getAsInt());
    }

    /**
     * Returns the first record in the collection whose id, read with getAsInt, equals id. Gson
     * parses a numeric string id as well as a number. findFirst().get() throws
     * NoSuchElementException when nothing matches, and a record with no id field throws on
     * getAsInt.
     */
    public static com.google.gson.JsonObject record(String coll, int id) {
        return HostRunner.SERVER.records(coll).stream().filter(r -> r.get("id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void insuranceContractOpensHandling() throws Exception { // with the tax, compulsory and one commercial item, then the car sale contract detail's progress
        // The deep copy is taken before any change, so the finally block can swap the whole seeded
        // record back in.
        com.google.gson.JsonObject seeded = record("insuranceContract", 1).deepCopy();
        // The three items are 车船税 3600000, 交强险 9500000 and 车损险 50000000. On screen the amounts
        // show divided by 10000: the commercial item alone gives 5000, and 360 + 950 + 5000 gives
        // the policy total 6310.
        record("insuranceContract", 1).add("insuranceItems", new com.google.gson.JsonParser().parse(
                "[{id:'1',name:'车船税',insuredAmount:3600000,insuredRemark:''},{id:'2',name:'交强险',insuredAmount:9500000,insuredRemark:''},{id:'3',name:'车损险',insuredAmount:50000000,insuredRemark:''}]"));
        try {
            HostRunner host = run("open ContractDetailActivity contractId=\"1\" data_type=1", "wait 1");
            assertEquals("王先生", text(host, "tv_customer_name"));
            host.step("click btn_handle");
            assertEquals("InsuranceHandleActivity", top(host));
            assertEquals("5000", text(host, "tv_commercial_insurance_total")); // the commercial item only
            assertEquals("6310", text(host, "tv_insurance_policy_total"));
            // Saving through tv_right and confirming marks the insurance as handled, which the car
            // sale contract detail must then show as 已办理.
            for (String s : new String[]{"wait 1", "click tv_right", "dialog positive", "wait 1", "open CarSaleContractDetailActivity contractId=\"1\"", "wait 1"}) host.step(s);
            assertEquals("已办理", text(host, "tv_insurance_status"));
        } finally { // the other tests see it unhandled, as seeded
            record("carSalesContract", 1).addProperty("insuranceState", 1);
            java.util.List<com.google.gson.JsonObject> all = HostRunner.SERVER.records("insuranceContract");
            // record returns the stored object itself, and indexOf locates it, so the seeded copy
            // replaces it at the same position.
            all.set(all.indexOf(record("insuranceContract", 1)), seeded);
        }
    }

    @Test
    public void insuranceListAddsNextPageOnce() throws Exception { // the bottom reached twice before the page arrives
        java.util.List<com.google.gson.JsonObject> all = HostRunner.SERVER.records("insuranceContract");
        int before = all.size();
        // Thirty copies of the first contract, with ids 100 to 129, are appended. The list must
        // end up holding each of them exactly once.
        for (int i = 0; i < 30; i++) {
            com.google.gson.JsonObject copy = all.get(0).deepCopy();
            copy.addProperty("id", 100 + i);
            all.add(copy);
        }
        try {
            HostRunner host = run("open SalesContractMngActivity", "click item_insurance_handle", "wait 1");
            android.support.v4.widget.NestedScrollView list = (android.support.v4.widget.NestedScrollView) host.find("scroll_view");
            // The bottom offset is the content height minus the viewport height. Scrolling there,
            // back to 0, and there again reaches the end twice before the wait lets the page
            // arrive.
            int bottom = list.getChildAt(0).getMeasuredHeight() - list.getMeasuredHeight();
            list.scrollTo(0, bottom);
            list.scrollTo(0, 0);
            list.scrollTo(0, bottom);
            host.step("wait 1");
            // The adapter count must equal before + 30, so the second arrival at the bottom added
            // no duplicate page.
            assertEquals(before + 30, ((RecyclerView) host.find("rv_data")).getAdapter().getItemCount());
        } finally { // the other tests see the seeded contracts only
            while (all.size() > before) all.remove(before);
        }
    }

    @Test
    public void mortgageContractOpensHandling() throws Exception {
        // data_type selects the handling screen: 1 insurance, 2 mortgage (LoansHandleActivity), 3
        // number plate, 4 purchase tax, as the tests in this class use them.
        HostRunner host = run("open ContractDetailActivity contractId=\"1\" data_type=2", "wait 1", "click btn_handle");
        assertEquals("LoansHandleActivity", top(host));
    }

    @Test
    public void plateAndTaxHandlingsKeepTheirOwnPhotos() throws Exception { // the plate with two photos and a date of 2025, the purchase tax with one, then both info screens
        com.google.gson.JsonObject seeded = record("carNumContract", 1).deepCopy();
        // Row 125 of the year picker gives 2025, as the date asserted below shows. Two photos are
        // added for the plate, with a wait after each, and one photo for the purchase tax.
        HostRunner host = run("open ContractDetailActivity contractId=\"1\" data_type=3", "wait 1", "click btn_handle", "type edt_number_plate 沪B88888",
                "click tv_number_plate_date", "click date_picker_header_year", "item date_picker_year_picker 125", "dialog positive", "item rv_picture 0", "wait 2", "item rv_picture 1", "wait 2", "click tv_right", "dialog positive", "wait 1",
                "open ContractDetailActivity contractId=\"1\" data_type=4", "wait 1", "click btn_handle", "type edt_purchase_tax 16000",
                "item rv_picture 0", "wait 2", "click tv_right", "dialog positive", "wait 1");
        try {
            assertEquals("沪B88888", record("carNumContract", 1).get("numberPlate").getAsString());
            assertEquals(2, record("carNumContract", 1).get("carPurchaseState").getAsInt());
            for (String s : new String[]{"open ContractDetailActivity contractId=\"1\" data_type=3", "wait 1", "click tv_right", "wait 1"}) host.step(s);
            assertEquals("LicenseInfoActivity", top(host));
            // The pattern holds 2025 as a literal while MM/dd follow today's date, so only the
            // year came from the picker.
            assertEquals(new java.text.SimpleDateFormat("2025/MM/dd").format(new java.util.Date()), text(host, "tv_license_plate_date")); // the year 2025 picked, not today
            // Each info screen shows only its own photos: 2 for the plate and 1 for the purchase
            // tax.
            assertEquals(2, ((RecyclerView) host.find("rv_picture")).getAdapter().getItemCount());
            for (String s : new String[]{"back", "open ContractDetailActivity contractId=\"1\" data_type=4", "wait 1", "click tv_right", "wait 1"}) host.step(s);
            assertEquals("PurchaseTaxInfoActivity", top(host));
            assertEquals(1, ((RecyclerView) host.find("rv_picture")).getAdapter().getItemCount());
        } finally { // the other tests see both unhandled, as seeded
            // Index 0 is replaced directly, which takes carNumContract 1 to be stored first. Both
            // state flags on carSalesContract 1 go back to 1.
            HostRunner.SERVER.records("carNumContract").set(0, seeded);
            record("carSalesContract", 1).addProperty("carNumState", 1);
            record("carSalesContract", 1).addProperty("carPurchaseState", 1);
        }
    }

    @Test
    public void quickContractIsNotInvoicedNorSubmitted() throws Exception { // and the car sale contract detail's progress
        // The finally block cuts the collection back to this size, which drops the contract this
        // test saves.
        int before = HostRunner.SERVER.records("carSalesContract").size();
        // The steps pick a car model through three lists, both colours, the second payment way and
        // the preset delivery date. They then type 200000 and 190000 as the amounts, save, and
        // switch to the progress tab.
        HostRunner host = run("open CustomerDetailActivity customer_id=\"1\"", "wait 1", "click btn_create_contract", "click tv_car_model", "wait 1",
                "item indexableLayout 3", "wait 1", "item recycler_view 0", "wait 1", "item recycler_view 0", "wait 1",
                "click tv_like_car_color", "wait 1", "dialog item 0", "dialog positive", "click tv_interior_color", "wait 1", "dialog item 0", "dialog positive",
                "click tv_payment_way", "dialog item 1", "dialog positive", "click tv_delivery_date", "dialog positive",
                "type edt_contract_amount 200000", "type edt_car_amount 190000", "click btn_save", "wait 2", "click rb_contract_process", "wait 1");
        try {
            assertEquals("CarSaleContractDetailActivity", top(host));
            assertEquals("未开票", text(host, "tv_car_invoice"));
            assertEquals("未提交", text(host, "tv_audit_status"));
            // The progress tab counts as shown when its invoice field is visible while the base
            // info's customer name is not.
            org.junit.Assert.assertTrue(host.find("tv_car_invoice").isShown() && !host.find("tv_customer_name").isShown()); // the progress tab in place of the base info
        } finally { // the contract lists of other tests stay as seeded
            java.util.List<com.google.gson.JsonObject> all = HostRunner.SERVER.records("carSalesContract");
            while (all.size() > before) all.remove(before);
        }
    }

    @Test
    public void boutiqueInstallListIsSearchedByContractNumber() throws Exception {
        HostRunner host = run("open SalesContractMngActivity", "click item_contract_boutiques_install", "wait 1");
        assertFalse(host.find("edt_search").isShown()); // the field shows only after the bar is tapped
        for (String s : new String[]{"click btn_search", "type edt_search HT0002", "enter edt_search", "wait 1"}) host.step(s);
        // Searching HT0002 yields exactly one row. Cancelling the search hides the field and
        // brings back the search bar.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) host.find("rv_search_result")).getAdapter().getItemCount());
        assertEquals("HT0002", text(host, "tv_contract_no"));
        host.step("click btn_search_cancel");
        assertFalse(host.find("edt_search").isShown());
        assertTrue(host.find("btn_search").isShown());
    }

    @Test
    public void boutiqueInstallCompletes() throws Exception {
        HostRunner host = run("open SalesContractMngActivity", "click item_contract_boutiques_install", "wait 1", "item rv_data 0", "wait 1");
        // The first boutique of HT0001 is 脚垫. Installing 1 and confirming must show 1 installed
        // and 已安装 on the contract detail.
        assertEquals("脚垫", text(host, "tv_boutiques_name"));
        host.step("type edt_install_count 1");
        host.step("click btn_complete_install");
        host.step("dialog positive");
        host.step("wait 1");
        try {
            for (String s : new String[]{"open ContractBoutiquesInstallDetailActivity contractId=\"1\" isInstall=2", "wait 1"}) host.step(s);
            assertEquals("1", text(host, "tv_installed_count"));
            for (String s : new String[]{"open CarSaleContractDetailActivity contractId=\"1\"", "wait 1"}) host.step(s);
            assertEquals("已安装", text(host, "tv_boutique_install_count"));
        } finally { // the other tests see it not installed, as seeded
            // Three fields are reset: the contract's isInstall goes to 1, its boutiqueInstallCount
            // to 0, and the first boutique's installCount to 0.
            record("carSalesContract", 1).addProperty("isInstall", 1);
            record("carSalesContract", 1).addProperty("boutiqueInstallCount", 0);
            record("carSalesContract", 1).getAsJsonArray("boutiqueContractList").get(0).getAsJsonObject().addProperty("installCount", 0);
        }
    }

    @Test
    public void boutiqueInstallFinishingContractRefreshesList() throws Exception { // a second boutique was installed in an earlier round
        com.google.gson.JsonObject seeded = record("carSalesContract", 1).deepCopy();
        // The added boutique copies the first one but has id and boutiqueContractId 2 and
        // installCount 1, and the contract count is raised to 1. Installing the first boutique
        // then finishes the contract.
        com.google.gson.JsonObject earlier = seeded.getAsJsonArray("boutiqueContractList").get(0).getAsJsonObject().deepCopy();
        earlier.addProperty("id", 2);
        earlier.addProperty("boutiqueContractId", 2);
        earlier.addProperty("installCount", 1);
        record("carSalesContract", 1).getAsJsonArray("boutiqueContractList").add(earlier);
        record("carSalesContract", 1).addProperty("boutiqueInstallCount", 1);
        try {
            HostRunner host = run("open SalesContractMngActivity", "click item_contract_boutiques_install", "wait 1", "item rv_data 0", "wait 1",
                    "type edt_install_count 1", "click btn_complete_install", "dialog positive", "wait 1");
            assertEquals("ContractBoutiquesInstallListActivity", top(host));
            assertEquals(1, ((RecyclerView) host.find("rv_data")).getAdapter().getItemCount()); // HT0001, now installed, left the list
        } finally { // the other tests see it with one boutique, not installed, as seeded
            java.util.List<com.google.gson.JsonObject> all = HostRunner.SERVER.records("carSalesContract");
            // Swapping in the copy taken first also drops the boutique the test added.
            all.set(all.indexOf(record("carSalesContract", 1)), seeded);
        }
    }

    @Test
    public void carAssignmentAssignsCar() throws Exception { // and the list and the assignment detail again after a reload
        // The car is assigned in the detail, then the test backs out and reopens the list, so the
        // checks see the state after a reload.
        HostRunner host = run("open SalesContractMngActivity", "click item_contract_car_distribution", "wait 1", "item rv_data 0", "wait 1",
                "click btn_distribution", "dialog positive", "wait 1", "back", "back", "click item_contract_car_distribution", "wait 1");
        try {
            assertEquals("已分配", text(host, "tv_assignment_status"));
            for (String s : new String[]{"item rv_data 0", "wait 1"}) host.step(s);
            // The detail's button must now offer 取消分配 instead of assigning.
            assertEquals("取消分配", text(host, "btn_distribution"));
        } finally { // the other tests see the car unassigned, as seeded
            // Both the contract's and its first car's assignationState go back to 1, and the date
            // field written by the assignment is removed.
            record("carSalesContract", 2).addProperty("assignationState", 1);
            record("carSalesContract", 2).getAsJsonArray("carList").get(0).getAsJsonObject().addProperty("assignationState", 1);
            record("carSalesContract", 2).remove("assgnationDate");
        }
    }

    @Test
    public void contractDetailShowsContract() throws Exception {
        HostRunner host = run("open SalesContractMngActivity", "click item_sales_contract_mng", "wait 1", "item rv_data 0", "wait 1");
        assertEquals("CarSaleContractDetailActivity", top(host));
    }
}
