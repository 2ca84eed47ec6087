package com.telvavan.app.module.work;

import com.google.gson.JsonObject;
import com.telvavan.app.module.work.workreports.view.SaveWorkReportActivity;
import com.telvavan.app.module.work.workreports.view.WorkReportDetailActivity;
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

/** Work reports: my reports and their detail, reviewing a received one, writing a month report, picking diary labels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkReportsTest {

    private static JsonObject report(String title) {
        for (JsonObject r : HostRunner.SERVER.records("workReport")) if (r.get("title").getAsString().equals(title)) return r;
        return null;
    }

    @Test
    public void myReportOpensDetail() throws Exception {
        HostRunner host = login("tab 3", "item recycler_view 1", "wait 2", "item recycler_view 0", "wait 2");
        assertEquals(WorkReportDetailActivity.class, host.top().getClass());
        assertTrue(shows(host, "完成月度销售复盘。"));
    }

    @Test
    public void reviewingReceivedReportStoresComment() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.workreports.view.WorkReportsActivity", "tab 1", "wait 2",
                "item rv_unreviewed 0", "wait 2", "type edt_comment 很好", "click btn_reviewed", "wait 2");
        assertTrue(shows(host, "很好"));
        assertEquals("很好", report("12月17日日报").get("comment").getAsString());
    }

    @Test
    public void monthReportIsSavedForReceiver() throws Exception {
        login("open com.telvavan.app.module.work.workreports.view.SaveWorkReportActivity report_type=1",
                "type edt_report_title 十二月月报", "type edt_content 本月完成销售目标", "item rv_receivers 0", "wait 2",
                "item recycler_view 0", "click btn_next_step", "wait 2", "item recycler_view 0", "click btn_right",
                "click tv_right", "dialog positive", "wait 2");
        JsonObject saved = report("十二月月报");
        assertEquals(1, saved.get("reportType").getAsInt());
        assertEquals("[1]", saved.get("receiverIds").toString());
    }

    @Test
    public void pickedLabelsGoToEditor() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.workreports.view.WorkDailyLabelsActivity", "wait 2",
                "click checkBox", "click tv_right", "wait 1");
        assertEquals(SaveWorkReportActivity.class, host.top().getClass());
        assertTrue(shows(host, "客户跟进"));
    }
}
