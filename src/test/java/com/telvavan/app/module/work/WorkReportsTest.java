/*
 * Runs the work report screens against the workReport records of HostRunner.SERVER, signing in
 * again as other accounts through signInAs to see a report from the receiver's and the sender's
 * side. report finds a record by any string field, and tests that add records remove them again so
 * the seeded lists stay as they were. One test pages the sent list by scrolling its
 * NestedScrollView and posts ACTION_REFRESH_WORK_REPORT on the default EventBus to check that a
 * refresh starts over from the first page.
 */
package com.telvavan.app.module.work;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.work.workreports.view.SaveWorkReportActivity;
import com.telvavan.app.module.work.workreports.view.WorkReportDetailActivity;
import com.telvavan.stub.host.HostRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.telvavan.app.module.work.WorkHost.login;
import static com.telvavan.app.module.work.WorkHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Work reports: my reports and their detail (no review box for the sender), reviewing a received one, writing a month report, picking diary labels,
 * a written diary reaching its receiver, a review per receiver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkReportsTest {

    /**
     * Looks the record up by its title field.
     */
    private static JsonObject report(String title) {
        return report(title, "title");
    }

    private static JsonObject report(String text, String field) {
        // Returns the first record whose field equals text, or null; a record without that field
        // makes get(field) return null and the call throws.
        for (JsonObject r : HostRunner.SERVER.records("workReport")) if (r.get(field).getAsString().equals(text)) return r;
        return null;
    }

    @Test
    public void myReportOpensDetail() throws Exception {
        // tab 3 and then row 1 of the grid open the report list, whose row 0 is the signed-in
        // manager's own report.
        HostRunner host = login("tab 3", "item recycler_view 1", "wait 2", "item recycler_view 0", "wait 2");
        assertEquals(WorkReportDetailActivity.class, host.top().getClass());
        assertTrue(shows(host, "完成月度销售复盘。"));
        assertFalse(host.find("edt_comment").isShown()); // the sender is offered no review box
    }

    @Test
    public void reviewIsPerReceiverAndReachesTheSender() throws Exception {
        // tab 1 holds the received reports, and the first unreviewed one is opened, commented and
        // marked reviewed.
        HostRunner host = login("open com.telvavan.app.module.work.workreports.view.WorkReportsActivity", "tab 1", "wait 2",
                "item rv_unreviewed 0", "wait 2", "type edt_comment 很好", "click btn_reviewed", "wait 2");
        assertTrue(shows(host, "很好"));
        // Back returns to the list, and the status filter is switched to the reviewed reports.
        for (String s : new String[]{"back", "wait 2", "click btn_select_reviewed_status", "click rb_reviewed", "wait 2"}) host.step(s);
        assertTrue(shows(host, "李娜")); // 已审阅 lists the sender of the reviewed report
        signInAs(host, "13800000004", "tab 1", "wait 2"); // 赵敏, the second receiver: not reviewed yet
        assertTrue(shows(host, "接待客户3组，试驾1次。"));
        signInAs(host, "13800000002", "wait 2"); // 李娜, the sender
        // The sender's row counts one of two receivers done, which shows the review is kept per
        // receiver.
        assertTrue(shows(host, "1/2人已审阅"));
        host.step("item recycler_view 0");
        host.step("wait 2");
        assertTrue(shows(host, "很好"));
    }

    private static void signInAs(HostRunner host, String account, String... then) throws Exception {
        // Signing out in settings and back in on the same host switches the account, and the
        // report list is reopened so the caller's steps start from it.
        for (String s : new String[]{"open com.telvavan.app.module.user.view.SettingsActivity", "click item_logout", "dialog positive", "wait 3",
                "type edt_account " + account, "type edt_password Abc12345", "click btn_login", "wait 3",
                "open com.telvavan.app.module.work.workreports.view.WorkReportsActivity", "wait 2"}) host.step(s);
        for (String s : then) host.step(s);
    }

    @Test
    public void aReportNotForTheReviewerShowsTheServersMessage() throws Exception { // 张伟 is no receiver of his own report
        // With flag=1 the detail asks for the report as a reviewer; the server refuses, its
        // message appears as a toast and the detail closes.
        HostRunner host = login("open com.telvavan.app.module.work.workreports.view.WorkReportDetailActivity report_id=\"2\" flag=1", "wait 2");
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof WorkReportDetailActivity);
    }

    @Test
    public void aNewReportRefreshesAPagedListWithoutDuplicates() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Thirty copies of the seeded report get ids 100 to 129, so the list holds 31 reports: a
        // full first page of 30 and a second page of 1.
        for (int i = 0; i < 30; i++) {
            JsonObject r = report("完成月度销售复盘。", "content").deepCopy();
            r.addProperty("id", 100 + i);
            added.add(r);
        }
        HostRunner.SERVER.records("workReport").addAll(added);
        try {
            HostRunner host = login("tab 3", "item recycler_view 1", "wait 2");
            assertEquals(31, rowsAfterScrollingToTheBottom(host)); // the second, short page
            EventBus.getDefault().post(new DataMap("ACTION_REFRESH_WORK_REPORT")); // as a saved report posts it
            host.step("wait 2");
            // A count above 30 here would mean rows kept from before the refresh, and 31 after
            // scrolling shows the second page was added once.
            assertEquals(30, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount()); // the first page anew
            assertEquals(31, rowsAfterScrollingToTheBottom(host));
        } finally {
            // removeAll in the finally block drops the copies even when an assertion fails.
            HostRunner.SERVER.records("workReport").removeAll(added);
        }
    }

    private static int rowsAfterScrollingToTheBottom(HostRunner host) throws Exception {
        NestedScrollView scroll = (NestedScrollView) host.find("scroll_view");
        // Scrolling to the top first makes the next call a real move to the bottom, even when the
        // view was already there.
        scroll.scrollTo(0, 0);
        // The bottom offset is the content height less the visible height: content 2000 px high in
        // a 640 px view scrolls to 1360.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        host.step("wait 2");
        return ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount();
    }

    @Test
    public void monthReportIsSavedForReceiver() throws Exception {
        // report_type=1 opens the month form; the receiver picker takes row 0 on both of its steps
        // before tv_right and the confirm dialog save the report, which is expected with the
        // single receiver id 1.
        login("open com.telvavan.app.module.work.workreports.view.SaveWorkReportActivity report_type=1",
                "type edt_report_title 十二月月报", "type edt_content 本月完成销售目标", "item rv_receivers 0", "wait 2",
                "item recycler_view 0", "click btn_next_step", "wait 2", "item recycler_view 0", "click btn_right",
                "click tv_right", "dialog positive", "wait 2");
        JsonObject saved = report("十二月月报");
        assertEquals(1, saved.get("reportType").getAsInt());
        assertEquals("[1]", saved.get("receiverIds").toString());
    }

    @Test
    public void savedDiaryShowsInSentAndOnReceiversReceived() throws Exception {
        // A diary is started from the sent list, a label is checked and confirmed, and the
        // receiver picker takes row 0 and then row 1 on its second step; the saved receiver list
        // must name that person.
        HostRunner host = login("tab 3", "item recycler_view 1", "wait 2", "click tv_right", "click btn_work_diary", "wait 2",
                "click checkBox", "click tv_right", "type edt_content 拜访老客户两位", "item rv_receivers 0", "wait 2",
                "item recycler_view 0", "click btn_next_step", "wait 2", "item recycler_view 1", "click btn_right",
                "click tv_right", "dialog positive", "wait 2");
        assertTrue(shows(host, "拜访老客户两位")); // 我发出的
        JsonObject saved = report("拜访老客户两位", "content");
        assertEquals("李娜", saved.getAsJsonArray("receiverList").get(0).getAsJsonObject().get("name").getAsString());
        signInAs(host, "13800000002", "tab 1", "wait 2");
        // The record is removed after the receiver's list has loaded it, so the check below still
        // finds the diary on screen.
        HostRunner.SERVER.records("workReport").remove(saved); // the other tests see the seeded lists
        assertTrue(shows(host, "拜访老客户两位")); // 李娜's 我审阅的
    }

    @Test
    public void pickedLabelsGoToEditor() throws Exception {
        // Checking a label and confirming must open the report editor with that label shown.
        HostRunner host = login("open com.telvavan.app.module.work.workreports.view.WorkDailyLabelsActivity", "wait 2",
                "click checkBox", "click tv_right", "wait 1");
        assertEquals(SaveWorkReportActivity.class, host.top().getClass());
        assertTrue(shows(host, "客户跟进"));
    }
}
