/*
 * Checks the customer card and its records through the app's screens, signed in as the consultant
 * through CustomerReceptionTest.run, then reads the stub server's stored records. Visible text is
 * found with shown, which walks the current window's views. Tests that change seeded records for
 * their own case, by adding a field, removing one or adding a contract, restore them in a finally
 * block.
 */
package com.telvavan.app.module.customerrelations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.customerrelations.CustomerReceptionTest.record;
import static com.telvavan.app.module.customerrelations.CustomerReceptionTest.run;
import static com.telvavan.app.module.customerrelations.CustomerReceptionTest.text;
import static com.telvavan.app.module.customerrelations.CustomerReceptionTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Customers: the customer card, its contracts, visit records, search, intention edit, quick contract, a temporary customer's document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomerRecordsTest {

    /**
     * Depth-first search of the view tree for a TextView showing exactly the text; isShown needs
     * the view and every ancestor visible, so text in a hidden view does not count. A match in any
     * child returns true at once.
     */
    private static boolean shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shown(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void customerCardOpensContractsScoresAndComplaints() throws Exception {
        // Opens customer 1's card, the id given in quotes.
        HostRunner host = run("open CustomerDetailActivity customer_id=\"1\"", "wait 1");
        assertEquals("王先生", text(host, "tv_name"));
        host.step("click btn_car_record");
        host.step("wait 1");
        // The car record lists the seeded contract by its number.
        assertTrue(shown(host.window(), "合同编号：HT0001"));
        for (String s : new String[]{"open CustomerCarContractActivity contractId=\"1\"", "wait 1", "click btn_cus_score_details"}) host.step(s);
        assertTrue(shown(host.window(), "交车服务"));
        host.step("click rb_non_score_item");
        assertTrue(shown(host.window(), "是否讲解用车"));
        for (String s : new String[]{"back", "click btn_cus_complaint_details", "click btn_deal_with", "type edt_content 已补偿保养", "click btn_determine", "wait 1"}) host.step(s);
        // Handling the complaint stores the typed feedback on the contract's first complaint
        // record and sets its complaintState to 1.
        JsonObject complaint = record("carSalesContract", "id", "1").getAsJsonArray("complaintRecords").get(0).getAsJsonObject();
        assertEquals("已补偿保养", complaint.get("feedback").getAsString());
        assertEquals("1", complaint.get("complaintState").getAsString());
        JsonObject contract = record("carSalesContract", "id", "1");
        JsonElement insurance = contract.remove("insuranceList"); // a contract sold without insurance
        // With insuranceList taken off the record, the score details must still open.
        try {
            for (String s : new String[]{"open CustomerCarContractActivity contractId=\"1\"", "wait 1", "click btn_cus_score_details"}) host.step(s);
            assertTrue(shown(host.window(), "交车服务"));
        } finally {
            // Puts the insurance list back even if a step above failed.
            contract.add("insuranceList", insurance);
        }
    }

    @Test
    public void visitRecordsOpenByType() throws Exception { // CustomerCommonVisitActivity
        // Row 0 of customer 2's visit records opens the common visit screen.
        HostRunner host = run("open VisitedRecordsActivity customer_id=\"2\" consultantInfoId=2L", "wait 1", "item recycler_view 0", "wait 1");
        assertEquals("CustomerCommonVisitActivity", top(host));
        assertEquals("电话回访，下周到店", text(host, "tv_visit_content"));
        host.step("open CustomerSalesReceptionActivity recordId=\"1\"");
        host.step("wait 1");
        assertEquals("到店看车", text(host, "tv_reception_record"));
    }

    @Test
    public void phoneVisitIsRecorded() throws Exception {
        // The start and end time pickers are each confirmed with the dialog's positive button.
        run("open AddVisitRecordActivity customer_id=\"3\"", "click rb_phone_visit", "wait 1", "click tv_start_time", "dialog positive", "wait 1",
                "click tv_end_time", "dialog positive", "type edt_content 约了周六到店", "wait 1", "click tv_right", "wait 2");
        // The saved phone visit is tied to customer 3.
        assertEquals("3", record("accessCustomerRecord", "recordContent", "约了周六到店").get("customerId").getAsString());
    }

    @Test
    public void searchMissAfterAHitEmptiesTheList() throws Exception {
        JsonObject liu = record("customer", "realName", "刘女士");
        // A temporary occupation on 刘女士 gives her row extra text that a reused row could carry
        // over.
        liu.addProperty("occupation", "教师");
        try {
            HostRunner host = run("open CustomerAddressBookSearchActivity", "type edt_search 刘", "enter edt_search", "wait 1",
                    "type edt_search 无此人", "enter edt_search", "wait 1");
            // After a hit for 刘, a miss shows the no-result view and no longer shows 刘女士.
            assertTrue(host.find("tv_no_result").isShown());
            assertFalse(shown(host.window(), "刘女士"));
            for (String s : new String[]{"type edt_search 王", "enter edt_search", "wait 1"}) host.step(s);
            assertTrue(shown(host.window(), "王先生"));
            assertFalse(shown(host.window(), "(教师)")); // the row reused for 王先生, who has no occupation
        } finally {
            // Removes the occupation even if a check failed.
            liu.remove("occupation");
        }
    }

    @Test
    public void searchedCustomersIntentionIsEdited() throws Exception {
        // Searches 刘 and opens the first result, 刘女士's card.
        HostRunner host = run("open CustomerAddressBookSearchActivity", "type edt_search 刘", "enter edt_search", "wait 1", "item rv_customers 0", "wait 1");
        assertEquals("刘女士", text(host, "tv_name"));
        // A colour pair is picked for the model at index 1 first, then the model is changed to
        // index 3 without picking colours again.
        for (String s : new String[]{"click btn_edit", "wait 1", "type edt_key_problem_content 关心油耗", "click tv_like_car_model", "wait 1",
                "item indexableLayout 1", "wait 1", "item recycler_view 0", "wait 1", "item recycler_view 0", "wait 1", // colours of another model first
                "click tv_like_car_color", "wait 1", "dialog item 0", "dialog positive", "click tv_interior_color", "wait 1", "dialog item 0", "dialog positive",
                "click tv_like_car_model", "wait 1",
                "item indexableLayout 3", "wait 1", "item recycler_view 0", "wait 1", "item recycler_view 0", "wait 1"}) host.step(s);
        assertEquals("CustomerInfoEditActivity", top(host));
        // Saving the edit is what sends the intention to the server.
        host.step("click tv_right");
        host.step("wait 1");
        JsonObject customer = record("customer", "keyProblem", "关心油耗");
        // The saved model is the second pick.
        assertEquals("Y7 混动 旗舰版", customer.get("likeCarModel").getAsString());
        assertEquals("", customer.get("interiorColor").getAsString()); // not the earlier model's colour
    }

    @Test
    public void quickContractIsMadeForTheCustomer() throws Exception {
        // Payment item 0 is chosen first and the mortgage fields typed, then the payment way is
        // switched to item 1 before the delivery date and amounts.
        HostRunner host = run("open CustomerDetailActivity customer_id=\"1\"", "wait 1", "click btn_create_contract", "click tv_car_model", "wait 1",
                "item indexableLayout 3", "wait 1", "item recycler_view 0", "wait 1", "item recycler_view 0", "wait 1",
                "click tv_like_car_color", "wait 1", "dialog item 0", "dialog positive", "click tv_interior_color", "wait 1", "dialog item 0", "dialog positive",
                "click tv_payment_way", "dialog item 0", "dialog positive", "type edt_mortgage_amount 100000", "type edt_mortgage_periods 36",
                "click tv_payment_way", "dialog item 1", "dialog positive", "click tv_delivery_date", "dialog positive",
                "type edt_contract_amount 200000", "type edt_car_amount 190000", "click btn_save", "wait 2");
        assertEquals("CarSaleContractDetailActivity", top(host));
        // The car info joins the picked model's names and exterior colour into one line.
        assertEquals("远航 远航Y7 Y7 混动 旗舰版 星空蓝", text(host, "tv_car_info"));
        assertEquals("王先生", text(host, "tv_customer_name"));
        // The new contract is found by the interior colour picked for it.
        JsonObject contract = record("carSalesContract", "upholsteryColor", "黑色织物");
        String num = contract.get("contractNum").getAsString();
        try {
            // Payment item 1 is stored as paymentWay 2, even though item 0 was picked first with
            // 100000 over 36 periods.
            assertEquals(2, contract.get("paymentWay").getAsInt());
            assertEquals(0, contract.get("mortgageAmount").getAsLong()); // full payment: no mortgage
            assertTrue(contract.get("mortgagePeriod").isJsonNull());
            for (String s : new String[]{"open CustomerDetailActivity customer_id=\"2\"", "wait 1", "click btn_car_record", "wait 1"}) host.step(s);
            assertFalse(shown(host.window(), "合同编号：" + num)); // another customer's contracts
            // On customer 1's car record the new contract is row 0, and its detail shows the same
            // number.
            for (String s : new String[]{"open CustomerDetailActivity customer_id=\"1\"", "wait 1", "click btn_car_record", "wait 1", "item recycler_view 0", "wait 1"}) host.step(s);
            assertEquals(num, text(host, "tv_contract_no"));
        } finally {
            HostRunner.SERVER.records("carSalesContract").remove(contract); // the contract lists of other tests stay as seeded
        }
    }

    @Test
    public void temporaryCustomerIsDocumented() throws Exception {
        // A temporary customer gets a phone visit record, then is documented with name, phone, the
        // rb_a choice, source item 1 and the model at index 3.
        HostRunner host = run("tab 1", "click btn_customer_address_book", "wait 1", "click btn_add_customer", "dialog positive", "wait 1",
                "click btn_add_record", "click rb_phone_visit", "wait 1", "click tv_start_time", "dialog positive", "wait 1",
                "click tv_end_time", "dialog positive", "type edt_content 电话约看车", "wait 1", "click tv_right", "wait 2", "click btn_document",
                "type edt_name 孙先生", "type edt_phone 13900000009", "click rb_a", "click tv_customer_source", "dialog item 1", "dialog positive",
                "click tv_like_car_model", "wait 1", "item indexableLayout 3", "wait 1", "item recycler_view 0", "wait 1", "item recycler_view 0", "wait 1",
                "type edt_key_problem 关心空间", "click tv_right", "wait 2");
        // Documenting returns to the customer list, where the new name is shown.
        assertEquals("CustomerListActivity", top(host));
        assertTrue(shown(host.window(), "孙先生"));
        JsonObject customer = record("customer", "realName", "孙先生");
        // The documented customer is stored with customerType 0 and the picked model.
        assertEquals(0, customer.get("customerType").getAsInt());
        assertEquals("Y7 混动 旗舰版", customer.get("likeCarModel").getAsString());
    }
}
