package com.telvavan.app.module.work;

import com.google.gson.JsonObject;
import com.telvavan.app.module.work.view.DailyOrderReportDetailActivity;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.work.WorkHost.login;
import static com.telvavan.app.module.work.WorkHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Revenue reports: an order report's detail, a daily non-order report written through its pickers, the insurer picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RevenueReportsTest {

    @Test
    public void orderRowOpensDetail() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.view.RevenueReportsActivity", "wait 2", "item recycler_view 0", "wait 2");
        assertEquals(DailyOrderReportDetailActivity.class, host.top().getClass());
        assertTrue(shows(host, "王先生"));
        assertTrue(shows(host, "185,000.00元"));
    }

    @Test
    public void dailyNonOrderReportIsSaved() throws Exception {
        login("open com.telvavan.app.module.work.view.SelectReportTypeActivity", "click item_daily_non_order_report", "wait 1",
                "type edt_revenue_number F100", "type edt_customer_name 张三", "click tv_revenue_date", "dialog positive",
                "click tv_revenue_of_belonging", "wait 2", "dialog positive", "click tv_business_person", "wait 2", "dialog positive",
                "click tv_type", "wait 2", "dialog positive", "type edt_money 500", "click btn_submit", "dialog positive", "wait 2");
        JsonObject saved = null;
        for (JsonObject r : HostRunner.SERVER.records("flowSheet")) if ("张三".equals(r.get("customerName").getAsString())) saved = r;
        assertEquals(1, saved.get("fromDeptId").getAsInt());
        assertEquals("500", saved.get("profit").getAsString());
    }

    @Test
    public void insuranceCompaniesListed() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.view.SelectInsuranceCompanyActivity", "wait 2");
        assertTrue(shows(host, "人保财险"));
    }
}
