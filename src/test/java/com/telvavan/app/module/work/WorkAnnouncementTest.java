/*
 * Covers announcements from a signed-in host: the list reached from the work grid, a new
 * announcement written and published, and the range screen left early. The publish test reads the
 * saved message back from the shared record store, and the last test calls the region fragment
 * directly after its activity has gone, to check that a late answer is dropped.
 */
package com.telvavan.app.module.work;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.telvavan.app.R;
import com.telvavan.app.module.work.view.AnnouncementListActivity;
import com.telvavan.app.module.work.view.FragmentSelectRegion;
import com.telvavan.app.module.work.view.SelectSendRangeActivity;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Announcements: the list from the work grid, and writing one, choosing its type and range, and publishing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkAnnouncementTest {

    @Test
    public void workGridOpensAnnouncementListByType() throws Exception {
        // tab 3 opens the work grid and row 0 of it the announcement list, which starts on a tab
        // without the unit announcement; tab 1 then shows it.
        HostRunner host = login("tab 3", "item recycler_view 0", "wait 2");
        assertEquals(AnnouncementListActivity.class, host.top().getClass());
        assertFalse(shows(host, "年终销售冲刺通知")); // a 单位公告, not on the 集团公告 tab
        host.step("tab 1");
        host.step("wait 2");
        assertTrue(shows(host, "年终销售冲刺通知"));
    }

    @Test
    public void publishSendsToChosenRegion() throws Exception {
        // Option 0 of the type picker and row 0 of the range list are chosen, dialog negative
        // answers the prompt raised after btn_right, and tv_right publishes; the sendList and
        // msgTypeId checked below follow from these picks.
        login("open com.telvavan.app.module.work.view.CreateAnnouncementActivity", "type edt_title 测试公告",
                "type edt_content 这是一条测试公告的内容", "click btn_right", "click btn_select_type",
                "item picker_options1 0", "dialog positive", "click btn_select_range", "wait 1",
                "item recycler_view 0", "click btn_right", "dialog negative", "click tv_right", "wait 2");
        JsonObject saved = null;
        // If several messages carry this title the last one wins, and if none does, saved stays
        // null and the first assertion throws.
        for (JsonObject m : HostRunner.SERVER.records("message")) if (m.get("title").getAsString().equals("测试公告")) saved = m;
        assertEquals("1", saved.get("sendList").getAsString());
        assertEquals(0, saved.get("msgTypeId").getAsInt());
        assertEquals("这是一条测试公告的内容", saved.get("summary").getAsString()); // short: no ellipsis
    }

    @Test
    public void backLeavesRangeScreenAndALateListIsDropped() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.view.SelectSendRangeActivity MESSAGE_TYPE=0", "wait 1");
        // The fragment is looked up while its activity is still on top, since after back it can no
        // longer be reached through it.
        FragmentSelectRegion regions = (FragmentSelectRegion) ((FragmentActivity) host.top())
                .getSupportFragmentManager().findFragmentById(R.id.fragment_contains);
        host.step("back"); // on the first step
        assertNotEquals(SelectSendRangeActivity.class, host.top().getClass());
        // The test passes if this late call with a null list does not throw.
        regions.showRangeList(null); // the region query answering after the screen has gone
    }
}
