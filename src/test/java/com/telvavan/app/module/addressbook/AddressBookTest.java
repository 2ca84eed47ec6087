/*
 * Drives the staff directory screens end to end against the stub host. Each test signs in through
 * the login model, opens one screen with its extras, replays taps, typing and item picks as text
 * steps, and checks what the views show. The static helpers open, until, text and rows are shared
 * with GroupTest. open must finish before any view lookup, and until is the only wait here: it
 * polls a condition instead of sleeping a fixed time.
 */
package com.telvavan.app.module.addressbook;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.view.AddressBookDepartmentActivity;
import com.telvavan.app.module.addressbook.view.AddressBookStaffActivity;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.addressbook.view.InternalAddressBookFilterActivity;
import com.telvavan.app.module.login.LoginModelImpl;
import com.telvavan.app.module.login.bean.LoginReq;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.module.message.view.ContactsChatSettingsActivity;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

/** The staff directory screens, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressBookTest {

    /** Signs in through the app's login model, as the login screen does, then opens the screen ("CLASS key=value ..."). */
    public static HostRunner open(String account, String screen) throws Exception {
        HostRunner.boot();
        // Clears the login helper's static instance so a session left by an earlier test cannot
        // carry over into this sign-in.
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        LoginReq req = new LoginReq();
        req.setLoginNum(account);
        // The model receives the password already hashed with sha1Base64, not the plain text a
        // user would type.
        req.setPassword(FormatUtils.sha1Base64("Abc12345"));
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals yet must flip the flag.
        boolean[] done = {false};
        new LoginModelImpl(RuntimeEnvironment.getApplication()).login(req, new CodedCallback<Object>() {
            @Override public void onSuccess(Object data) { done[0] = true; }

            // A failed login becomes an AssertionError carrying the server's message instead of
            // leaving the wait below to spin.
            @Override public void onError(int code, String msg) { throw new AssertionError(msg); }
        });
        HostRunner.await(() -> done[0]);
        HostRunner host = new HostRunner();
        // The screen string follows "open ": a class name, then space-separated key=value extras,
        // e.g. "ContactsDetailActivity STAFF_ID=3L".
        host.step("open " + screen);
        return host;
    }

    /** Lets the app and the stand-in run until the condition holds (at most about 10 s). */
    public static void until(HostRunner host, BooleanSupplier done) throws Exception {
        // Polls up to 100 times with a 0.1 s step between checks, about 10 s in all; it returns
        // quietly if the condition never holds, and the assertion that follows is what fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) host.step("wait 0.1");
    }

    public static String text(HostRunner host, String id) { return ((TextView) host.find(id)).getText().toString(); }

    public static int rows(HostRunner host, String id) { return ((RecyclerView) host.find(id)).getAdapter().getItemCount(); }

    @Test
    public void directoryListsTheUsersUnitAndFiltersByDepartment() throws Exception {
        HostRunner host = open("13800000001", "InternalAddressBookActivity");
        until(host, () -> text(host, "tv_total").equals("(3人)"));
        assertEquals("(3人)", text(host, "tv_total"));

        host.step("click tv_filter_name");
        assertEquals(InternalAddressBookFilterActivity.class, host.top().getClass());
        // Waiting for more than one row makes sure index 1 exists before it is tapped; likewise
        // rv_dept must have more than two rows before item 2 is picked.
        until(host, () -> rows(host, "rv_region") > 1);
        host.step("item rv_region 1");
        until(host, () -> rows(host, "rv_unit") > 1);
        assertEquals("(3)", ((TextView) host.find("tv_count", 1)).getText().toString()); // 上海浦东店's staff
        host.step("item rv_unit 1");
        until(host, () -> rows(host, "rv_dept") > 2);
        host.step("item rv_dept 2");
        host.step("click tv_complete");
        until(host, () -> text(host, "tv_total").equals("(1人)"));
        assertEquals("(1人)", text(host, "tv_total"));
    }

    @Test
    public void searchFindsStaffByNameAndOpensTheDetail() throws Exception {
        HostRunner host = open("13800000001", "AddressBookStaffSearchActivity");
        host.step("type edt_search 李");
        host.step("enter edt_search");
        until(host, () -> rows(host, "rv_search_result") > 0);
        assertEquals(1, rows(host, "rv_search_result"));
        host.step("item rv_search_result 0");
        // Both the screen class and the name are checked, since the detail screen can be on top
        // before its name is filled in.
        until(host, () -> host.top() instanceof ContactsDetailActivity && text(host, "tv_user_name").equals("李娜"));
        assertEquals("李娜", text(host, "tv_user_name"));
    }

    @Test
    public void contactDetailShowsWorkInfoAndStartsAChat() throws Exception {
        HostRunner host = open("13800000001", "ContactsDetailActivity STAFF_ID=3L");
        until(host, () -> text(host, "tv_user_name").equals("王强"));
        assertEquals("售后部", text(host, "tv_dept"));
        assertEquals("13800000003", text(host, "tv_contact_info"));
        host.step("click btn_send_message");
        // Checked right after the tap, with no wait, so the chat screen has to open from the tap
        // alone.
        assertEquals(ChatActivity.class, host.top().getClass());
        host.step("back");
        assertEquals(ContactsDetailActivity.class, host.top().getClass());
        host.step("click btn_more");
        assertEquals(ContactsChatSettingsActivity.class, host.top().getClass());
    }

    @Test
    public void unknownContactShowsTheServersMessage() throws Exception {
        HostRunner host = open("13800000001", "ContactsDetailActivity STAFF_ID=999L");
        // The staff id 999 gets no profile; the screen shows the server's error message as a toast
        // instead.
        until(host, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drillDownGoesFromUnitToDepartmentToStaff() throws Exception {
        HostRunner host = open("13800000001", "AddressBookUnitActivity regionId=1L title=华东区");
        until(host, () -> rows(host, "rv_unit") > 0);
        assertEquals(2, rows(host, "rv_unit")); // the region's two units, no 全部 row
        host.step("item rv_unit 0");
        // Each wait checks the top screen's class as well as its rows, so the rows counted belong
        // to the new screen and not to the one beneath it.
        until(host, () -> host.top() instanceof AddressBookDepartmentActivity && rows(host, "rv_department") > 0);
        assertEquals(2, rows(host, "rv_department"));
        host.step("item rv_department 0");
        until(host, () -> host.top() instanceof AddressBookStaffActivity && rows(host, "rv_staff") > 0);
        assertEquals(2, rows(host, "rv_staff"));
    }

    @Test
    public void groupAndStaffSearchOpensTheGroupChat() throws Exception {
        HostRunner host = open("13800000001", "AddressBookSearchActivity");
        host.step("type edt_search 浦东");
        host.step("enter edt_search");
        until(host, () -> rows(host, "rv_work_group") > 0);
        // The search for 浦东 fills the work-group list; tapping its first group goes straight to
        // that group's chat.
        host.step("item rv_work_group 0");
        assertEquals(ChatActivity.class, host.top().getClass());
    }
}
