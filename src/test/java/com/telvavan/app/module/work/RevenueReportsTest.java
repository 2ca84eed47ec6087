package com.telvavan.app.module.work;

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

/** Revenue reports: an order report's detail, the insurer picker. */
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
    public void insuranceCompaniesListed() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.view.SelectInsuranceCompanyActivity", "wait 2");
        assertTrue(shows(host, "人保财险"));
    }
}
