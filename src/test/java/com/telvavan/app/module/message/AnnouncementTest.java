/*
 * Exercises announcements: a push handled by MyMessageIntentService, publishing from the work tab,
 * collecting from the detail screen, and the read record. login is shared with ChatTest: it nulls
 * LoginHelper's static instance, launches, and signs in the first account. collected reads the
 * server's message records, so collect assertions check server state rather than the screen. Tests
 * that rewrite a message's collectors, receivers or accept count restore them in finally.
 */
package com.telvavan.app.module.message;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.app.module.addressbook.AddressBookTest;
import com.telvavan.app.module.message.view.WebViewAnnouncementActivity;
import com.telvavan.app.push.cloudpush.MyMessageIntentService;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Announcement inbox, detail with collect and readers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnnouncementTest {

    /**
     * Package-private so ChatTest can reuse the same sign-in.
     */
    static HostRunner login() throws Exception {
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        HostRunner host = new HostRunner();
        host.launch();
        host.step("wait 3");
        host.step("type edt_account 13800000001");
        host.step("type edt_password Abc12345");
        host.step("click btn_login");
        host.step("wait 3");
        return host;
    }

    /**
     * Scans every message with the given id and returns true on the first collector equal to 1. It
     * returns false when no such message exists or none of its collectors is 1.
     */
    private static boolean collected(long msgId) {
        for (JsonObject m : HostRunner.SERVER.records("message"))
            if (m.get("id").getAsLong() == msgId) for (JsonElement c : m.getAsJsonArray("collectors")) if (c.getAsLong() == 1) return true;
        return false;
    }

    @Test
    public void pushedAnnouncementShowsInInboxAndOpens() throws Exception {
        HostRunner host = login();
        // A type 4 push whose data names message id 1 with a title, content and publish time in
        // milliseconds.
        Intent push = new Intent().putExtra("content", "{\"type\":4,\"data\":{\"msgId\":1,\"msgTypeId\":1,"
                + "\"title\":\"年终销售冲刺通知\",\"content\":\"本月全员冲刺年度目标。\",\"publishDate\":1797327200000}}");
        // Builds the intent service with this intent, creates it, and hands it the intent on the
        // test thread, so the inbox has it before the next step.
        Robolectric.buildIntentService(MyMessageIntentService.class, push).create().handleIntent();
        // Opens the announcement inbox. Its first row must carry the pushed title, and clicking
        // that row opens the web view detail.
        host.step("click item_announcement");
        assertEquals("年终销售冲刺通知", ChatTest.text(host, "tv_title"));
        host.step("item rv_announcement 0");
        assertEquals(WebViewAnnouncementActivity.class, host.top().getClass());
    }

    @Test
    public void publishedAnnouncementReachesReceiversInbox() throws Exception {
        HostRunner host = login();
        // Goes from the work tab into the first entry, fills in the title and content, picks the
        // first type, and confirms. It then picks the first range row, answers no to the dialog,
        // publishes, and goes back to the message tab's inbox.
        for (String s : new String[]{"tab 3", "item recycler_view 0", "wait 2", "click btn_announcement", "type edt_title 门店周会通知",
                "type edt_content 周五下午三点开周会", "click btn_right", "click btn_select_type", "item picker_options1 0", "dialog positive",
                "click btn_select_range", "wait 1", "item recycler_view 0", "click btn_right", "dialog negative", "click tv_right", "wait 2",
                "back", "tab 0", "click item_announcement"}) host.step(s); // the manager's own region holds him
        assertEquals("门店周会通知", ChatTest.text(host, "tv_title"));
        assertEquals("周五下午三点开周会", ChatTest.text(host, "tv_content"));
        // Opening the create screen again after publishing must show an empty content field.
        host.step("open com.telvavan.app.module.work.view.CreateAnnouncementActivity"); // released: the next one opens empty
        assertEquals("", ChatTest.text(host, "edit_text_content"));
    }

    @Test
    public void collectTogglesOnServer() throws Exception {
        HostRunner host = login();
        // The extras give a long message id and a blank page, so the screen loads only collect and
        // read state from the server.
        host.step("open com.telvavan.app.module.message.view.WebViewAnnouncementActivity MSG_ID=2L ANNOUNCEMENT_URL=about:blank");
        host.step("wait 1"); // the collect and read state comes back
        // The server state is read before the click, and the assertion only requires it to flip,
        // so the test holds whichever state the record starts in.
        boolean before = collected(2);
        host.step("click iv_collection");
        host.step("wait 1");
        assertNotEquals(before, collected(2));
    }

    @Test
    public void uncollectedAnnouncementLeavesTheCollectionsOnTheBackKey() throws Exception {
        JsonObject m = null; // 售后服务月活动
        // Keeps the last record with id 2. Its old collectors are saved below for the restore.
        for (JsonObject r : HostRunner.SERVER.records("message")) if (r.get("id").getAsLong() == 2) m = r;
        JsonElement collectors = m.get("collectors");
        m.add("collectors", new Gson().toJsonTree(new long[]{1})); // collected by 张伟 alone
        try {
            HostRunner host = login();
            for (String s : new String[]{"tab 4", "click item_collection", "wait 1"}) host.step(s);
            // Exactly one collected announcement is listed before uncollecting.
            assertEquals(1, AddressBookTest.rows(host, "recycler_view"));
            // Opens that announcement, uncollects it, and goes back. The collections list must
            // then be empty without a manual refresh.
            for (String s : new String[]{"item recycler_view 0", "wait 1", "click iv_collection", "wait 1", "back"}) host.step(s);
            assertEquals(0, AddressBookTest.rows(host, "recycler_view"));
        } finally {
            m.add("collectors", collectors);
        }
    }

    @Test
    public void readersListHoldsOnlyTheReceiversAndCountsUnread() throws Exception {
        JsonObject m = HostRunner.SERVER.records("message").get(0);
        JsonElement all = m.get("receiverIds");
        m.add("receiverIds", new Gson().toJsonTree(new long[]{1, 2, 3, 4})); // made an announcement to 华东区
        // The accept count is set to the four receivers just assigned. The restore writes back the
        // literal 6.
        m.addProperty("acceptCount", 4);
        try {
            HostRunner host = login();
            host.step("open com.telvavan.app.module.message.view.WebViewAnnouncementActivity MSG_ID=1L ANNOUNCEMENT_URL=about:blank");
            host.step("wait 1"); // the collect and read state comes back
            // One of the four receivers has read it, so the header reads one of four.
            assertEquals("已读 1 / 4", ChatTest.text(host, "tv_number_of_read"));
            host.step("click btn_read_record");
            host.step("wait 1");
            // Four receivers minus one reader gives three unread, and the readers list must hold
            // exactly the four receivers.
            assertEquals("3人未读", ChatTest.text(host, "tv_right"));
            assertEquals(4, AddressBookTest.rows(host, "recycler_view"));
        } finally {
            m.add("receiverIds", all);
            m.addProperty("acceptCount", 6);
        }
    }
}
