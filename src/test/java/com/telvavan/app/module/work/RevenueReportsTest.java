/*
 * Runs the revenue report screens as the signed-in manager against the shared record store of
 * HostRunner.SERVER, checking both what the screens show and what the saved records hold. Form
 * tests fill the head through dailyOrderForm or a long login step list, submit, and then pull the
 * saved record out with take, so later tests still find the seeded lists. Tests that need a
 * changed order either add a deep copy under a new id or edit the seeded one in place, and undo
 * the change in a finally block. Two tests post ACTION_REFRESH_REPORT on the default EventBus, as
 * a report saved elsewhere would, to make an open screen reload.
 */
package com.telvavan.app.module.work;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.work.view.DailyOrderReportDetailActivity;
import com.telvavan.stub.host.HostRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.work.WorkHost.login;
import static com.telvavan.app.module.work.WorkHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Revenue reports: an order report's detail (also refreshed, and edited with its insurance rows), the insurer picker, a daily order (also with lines below the first screen), a daily non-order report saved, and the list's search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RevenueReportsTest {

    @Test
    public void orderRowOpensDetail() throws Exception {
        // Row 0 of the list must open the order detail screen, and the amount is expected with
        // digit grouping, two decimals and the unit.
        HostRunner host = login("open com.telvavan.app.module.work.view.RevenueReportsActivity", "wait 2", "item recycler_view 0", "wait 2");
        assertEquals(DailyOrderReportDetailActivity.class, host.top().getClass());
        assertTrue(shows(host, "王先生"));
        assertTrue(shows(host, "185,000.00元"));
    }

    /** Opens a new daily order report and fills its head through the pickers (the first of each), then the colour steps. */
    private static HostRunner dailyOrderForm(String orderNumber, String customer, String... colourSteps) throws Exception {
        // The wait before each picker's dialog positive gives its options time to load from the
        // server, while the date picker opens without a query and needs no wait. The steps stop
        // with the colour picker open, so the colourSteps must close it, for example with a dialog
        // positive.
        HostRunner host = login("open com.telvavan.app.module.work.view.RevenueReportsActivity", "wait 2", "click tv_right",
                "click item_daily_order_report", "type edt_order_number " + orderNumber, "type edt_customer_name " + customer,
                "click tv_revenue_date", "dialog positive", "click tv_order_type", "wait 2", "dialog positive",
                "click tv_order_of_belonging", "wait 2", "dialog positive", "click tv_business_person", "wait 2", "dialog positive",
                "click tv_manufacturer_brand", "wait 2", "dialog positive", "click tv_vehicle_name", "wait 2", "dialog positive",
                "click tv_vehicle_model", "wait 2", "dialog positive", "click tv_vehicle_color", "wait 2");
        for (String s : colourSteps) host.step(s);
        return host;
    }

    @Test
    public void dailyOrderReportSavedThroughPickersIsListed() throws Exception {
        // dialog item 1 then positive picks the second colour, which the assertion below expects
        // back as carColor.
        HostRunner host = dailyOrderForm("XS0100", "孙先生", "dialog item 1", "dialog positive");
        host.step("click btn_add_income 0"); // adds 收入2 under 收入1
        // The type is picked on row 0, then row 1, the one just added, is deleted before the
        // amount is typed, so a single income line is submitted; back returns to the list so it
        // can show the new order number.
        for (String s : new String[]{"click tv_type 0", "wait 2", "dialog positive", "click tv_delete 1", "type edt_money 200000",
                "click btn_submit", "dialog positive", "wait 2", "back", "wait 1"}) host.step(s);
        // take removes the record before any assertion, so a failing assert still leaves the store
        // with its seeded lists.
        JsonObject saved = take("saleOrder", "孙先生");
        assertTrue(shows(host, "XS0100"));
        assertEquals("曜石黑", saved.get("carColor").getAsString());
        JsonObject income = saved.getAsJsonArray("revenueList").get(0).getAsJsonObject();
        assertEquals("整车收入", income.get("typeName").getAsString()); // the type picked on 收入1 stayed on it
        assertEquals("200000", income.get("amount").getAsString());
    }

    @Test
    public void dailyOrderReportWithoutInsurerSavesTwoIncomeAndTwoCostLines() throws Exception {
        // A bare dialog positive on the colour picker takes its first colour.
        HostRunner host = dailyOrderForm("XS0200", "周先生", "dialog positive");
        // The row index counts across the whole form, so rows 0 and 1 end up as the two income
        // lines and rows 2 and 3 as the two cost lines, as the saved lists checked below show;
        // each btn_add_income step adds the row that the next type and amount steps fill.
        for (String s : new String[]{"click tv_type 0", "wait 2", "dialog positive", "type edt_money 0 200000", "click btn_add_income 0",
                "click tv_type 1", "wait 2", "dialog item 1", "dialog positive", "type edt_money 1 3000",
                "click tv_type 2", "wait 2", "dialog positive", "type edt_money 2 150000", "click btn_add_income 1",
                "click tv_type 3", "wait 2", "dialog item 1", "dialog positive", "type edt_money 3 800", // below the first screen
                "click btn_submit", "dialog positive", "wait 2"}) host.step(s);
        // There is no back step here, so the list screen is not checked, only the saved record.
        JsonObject saved = take("saleOrder", "周先生");
        assertEquals(2, saved.getAsJsonArray("revenueList").size());
        assertEquals("3000", saved.getAsJsonArray("revenueList").get(1).getAsJsonObject().get("amount").getAsString());
        assertEquals(2, saved.getAsJsonArray("costList").size());
        assertEquals("800", saved.getAsJsonArray("costList").get(1).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void dailyNonOrderReportSavedIsListed() throws Exception {
        // After submit, back returns to the list and tab 1 switches to the non-order reports,
        // where the new revenue number must appear; the second business person, chosen with dialog
        // item 1, is the one expected as salesman.
        HostRunner host = login("open com.telvavan.app.module.work.view.RevenueReportsActivity", "wait 2", "click tv_right",
                "click item_daily_non_order_report", "type edt_revenue_number F100", "type edt_customer_name 张三",
                "click tv_revenue_date", "dialog positive", "click tv_revenue_of_belonging", "wait 2", "dialog positive",
                "click tv_business_person", "wait 2", "dialog item 1", "dialog positive", "click tv_type", "wait 2", "dialog positive",
                "type edt_money 500", "click btn_submit", "dialog positive", "wait 2", "back", "tab 1", "wait 2");
        JsonObject saved = take("flowSheet", "张三");
        assertTrue(shows(host, "F100"));
        assertEquals("李娜", saved.get("salesman").getAsString());
        assertEquals("500", saved.get("profit").getAsString());
    }

    @Test
    public void incomeTypesFollowTheDepartmentPickedAnew() throws Exception {
        // The department is picked twice, first the first one with a type chosen under it, then
        // the second; reopening the type picker must then load the types of the department picked
        // last rather than keep the earlier list.
        HostRunner host = login("open com.telvavan.app.module.work.view.RevenueReportsActivity", "wait 2", "click tv_right",
                "click item_daily_non_order_report", "click tv_revenue_of_belonging", "wait 2", "dialog positive",
                "click tv_type", "wait 2", "dialog positive", "click tv_revenue_of_belonging", "wait 2", "dialog item 1", "dialog positive",
                "click tv_type", "wait 2");
        assertTrue(shows(host, "维修收入")); // the type of 售后部, not those of 销售部
    }

    /** The saved record, taken out of the shared store so that the other tests see the seeded lists. */
    private static JsonObject take(String collection, String customer) {
        // The loop runs over the live list from the store, so removing r removes the saved record
        // itself; this relies on records returning the same list object on both calls.
        for (JsonObject r : HostRunner.SERVER.records(collection)) {
            if (customer.equals(r.get("customerName").getAsString())) {
                HostRunner.SERVER.records(collection).remove(r);
                // Returning right after the remove keeps the loop from stepping on over a list it
                // has just changed.
                return r;
            }
        }
        // null when no record has that customer name, so callers then fail on their first get with
        // a NullPointerException.
        return null;
    }

    @Test
    public void editingAnInsuredOrderShowsItsDatesAndTakesANewOneOnRow2() throws Exception {
        // deepCopy leaves the seeded first order unchanged, while the copy gets id 99 and two
        // insurance rows, so the detail opened with orderId 99 shows the copy.
        JsonObject order = HostRunner.SERVER.records("saleOrder").get(0).deepCopy();
        order.addProperty("id", 99);
        order.add("InsuranceIncomeList", new JsonParser().parse("[{insuranceTypeId:'1',insuranceTypeName:'交强险',limitDate:1799150400000},"
                + "{insuranceTypeId:'2',insuranceTypeName:'商业险',limitDate:1804593600000}]"));
        HostRunner.SERVER.records("saleOrder").add(order);
        // The finally block removes the copy even when an assertion fails, so later tests see the
        // seeded orders.
        try {
            HostRunner host = login("open com.telvavan.app.module.work.view.DailyOrderReportDetailActivity orderId=\"99\"", "wait 2",
                    "click tv_right", "wait 2");
            assertTrue(shows(host, "2027-03-09")); // row 2's stored due date
            // Picking a new due date on row index 1, the second insurance row, replaces its stored
            // date, so that date text must no longer be shown.
            for (String s : new String[]{"click tv_date_due 1", "dialog positive", "wait 1"}) host.step(s);
            assertFalse(shows(host, "2027-03-09"));
        } finally {
            HostRunner.SERVER.records("saleOrder").remove(order);
        }
    }

    @Test
    public void detailRefreshShowsTheInsurerAddedByAnEdit() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.view.DailyOrderReportDetailActivity orderId=\"1\"", "wait 2");
        // The seeded first order is edited in place after the detail has already loaded it, so the
        // new insurer has to reach the screen through the refresh below.
        JsonObject order = HostRunner.SERVER.records("saleOrder").get(0);
        order.add("InsuranceIncomeList", new JsonParser().parse("[{insuranceTypeId:'1',insuranceTypeName:'交强险',limitDate:1799150400000}]"));
        order.addProperty("insuranceCompanyName", "人保财险");
        try {
            // The wait after the post gives the reloaded detail time to answer.
            EventBus.getDefault().post(new DataMap("ACTION_REFRESH_REPORT"));
            host.step("wait 2");
            assertTrue(shows(host, "人保财险"));
        } finally {
            // Both fields are reset in the shared record so later tests do not see the added
            // insurer.
            order.add("InsuranceIncomeList", new JsonParser().parse("[]"));
            order.addProperty("insuranceCompanyName", "");
        }
    }

    @Test
    public void clearingASearchAfterARefreshShowsTheRefreshedList() throws Exception {
        // The search for XS0001 narrows the list before the new order exists, so XS0098 can reach
        // the list through the refresh and not through this search.
        HostRunner host = login("open com.telvavan.app.module.work.view.RevenueReportsActivity", "wait 2",
                "type edt_search XS0001", "enter edt_search", "wait 2");
        JsonObject order = HostRunner.SERVER.records("saleOrder").get(0).deepCopy();
        order.addProperty("id", 98);
        order.addProperty("orderNo", "XS0098");
        HostRunner.SERVER.records("saleOrder").add(order);
        try {
            EventBus.getDefault().post(new DataMap("ACTION_REFRESH_REPORT")); // as a report saved meanwhile posts it
            // type edt_search with no text clears the box; the list then shown must be the
            // refreshed one holding XS0098, not the one kept from before the search.
            for (String s : new String[]{"wait 2", "type edt_search", "wait 1"}) host.step(s);
            assertTrue(shows(host, "XS0098"));
        } finally {
            HostRunner.SERVER.records("saleOrder").remove(order);
        }
    }

    @Test
    public void insuranceCompaniesListed() throws Exception {
        // The insurer picker loads its list from the server, hence the wait before the check.
        HostRunner host = login("open com.telvavan.app.module.work.view.SelectInsuranceCompanyActivity", "wait 2");
        assertTrue(shows(host, "人保财险"));
    }
}
