/*
 * Drives the statistics tab through WorkHost.login, which takes HostRunner step strings, and then
 * checks on-screen text, menu labels and the selected tab. Each test is a script of tab switches,
 * menu clicks, list picks, confirms and waits, followed by assertions. The region test edits a
 * record held by the static HostRunner.SERVER in place, and it resets that record in a finally
 * block so the shared data is back even when an assertion fails.
 */
package com.telvavan.app.module.datastatistics;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.app.module.datastatistics.view.TaskCompletionProgressActivity;
import com.telvavan.stub.host.HostRunner;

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

/** The statistics tab: the filter bar, the general revenue charts, customer access analysis, task progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DataStatisticsTest {

    @Test
    public void tabShowsRevenueCharts() throws Exception {
        // The statistics tab is tab index 2. The wait comes before any check on chart text, so the
        // first report replies have time to arrive.
        HostRunner host = login("tab 2", "wait 2");
        assertTrue(shows(host, "全部区域"));
        assertTrue(shows(host, "整车收入"));
        assertTrue(shows(host, "整车成本"));
    }

    @Test
    public void regionFilterRequestsThePickedRegion() throws Exception {
        // The other revenue records keep region id 1 and only this one moves to id 2. The
        // assertions below expect it to drop out after filtering, which shows the request carried
        // the picked region instead of returning every figure.
        JsonObject south = HostRunner.SERVER.records("revenueItem").get(1); // 精品收入, made a 华南区 figure
        south.addProperty("regionId", 2);
        try {
            // Opens the region menu, picks the second row of the region list, then the second row
            // of the unit list, and confirms.
            HostRunner host = login("tab 2", "wait 2", "click tv_menu_region", "wait 1", "item rv_region 1", "item rv_unit 1", "click btn_confirm", "wait 2");
            // The menu label takes the picked unit's name, not the region's name.
            assertEquals("上海浦东店", ((TextView) host.find("tv_menu_region")).getText().toString());
            assertTrue(shows(host, "整车收入"));
            assertFalse(shows(host, "精品收入"));
        } finally {
            // The restore writes the literal 1 rather than a saved copy of the earlier value.
            south.addProperty("regionId", 1);
        }
    }

    @Test
    public void menuSwitchesToCustomerAccess() throws Exception {
        // Picks the second statistics type in the menu. The assertions expect the customer access
        // view with its model rows.
        HostRunner host = login("tab 2", "wait 2", "click tv_menu_statistics_type", "item recycler_view 1", "click btn_confirm", "wait 2");
        assertTrue(shows(host, "客户接入分析"));
        assertTrue(shows(host, "X5 2.0T 豪华版"));
    }

    @Test
    public void customerTypeTabOfAYearlyCustomerAccessView() throws Exception {
        // The date type is switched to yearly first and the statistics type afterwards, so the
        // label check shows the date choice survives the statistics switch. The final step selects
        // the second tab of the view.
        HostRunner host = login("tab 2", "wait 2", "click tv_menu_date_type", "item recycler_view 1", "click btn_confirm", "wait 2",
                "click tv_menu_statistics_type", "item recycler_view 1", "click btn_confirm", "wait 2", "tab tabLayout 1");
        assertEquals("按年", ((TextView) host.find("tv_menu_date_type")).getText().toString());
        // Tab positions start at 0, so 1 is the second tab picked by "tab tabLayout 1".
        assertEquals(1, ((TabLayout) host.find("tabLayout")).getSelectedTabPosition());
    }

    @Test
    public void taskProgressOpens() throws Exception {
        // The "open" step starts the activity by its fully qualified name, skipping menu
        // navigation. top() gives the foreground activity.
        HostRunner host = login("open com.telvavan.app.module.datastatistics.view.TaskCompletionProgressActivity", "wait 1");
        assertEquals(TaskCompletionProgressActivity.class, host.top().getClass());
    }
}
