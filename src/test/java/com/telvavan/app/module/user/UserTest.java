/*
 * Exercises the signed-in user's own screens against the stub server, reading staff records
 * directly to check what the app stored. Tests that change a shared staff record (birthday, phone
 * numbers, portrait) put the seeded value back afterwards, since every test signs in from the same
 * records. Toasts are read through Robolectric's ShadowToast, and until polls a condition while
 * the host advances.
 */
package com.telvavan.app.module.user;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.module.user.view.AccountNumberActivity;
import com.telvavan.app.module.user.view.AddHobbiesActivity;
import com.telvavan.app.module.user.view.ChatSettingsActivity;
import com.telvavan.app.module.user.view.ChangePhoneNumberActivity;
import com.telvavan.app.module.user.view.FeedbackActivity;
import com.telvavan.app.module.user.view.UserInfoActivity;
import com.telvavan.app.module.user.view.VerifyNewPhoneNumActivity;
import com.telvavan.stub.host.HostRunner;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.telvavan.app.module.addressbook.AddressBookTest.open;
import static com.telvavan.app.module.addressbook.AddressBookTest.rows;
import static com.telvavan.app.module.addressbook.AddressBookTest.text;
import static com.telvavan.app.module.addressbook.AddressBookTest.until;
import static com.telvavan.app.module.work.WorkHost.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The user's own screens: profile, avatar and labels, collections, feedback, settings, account, chat settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserTest {

    /**
     * The returned object is the server's own record, and the tests edit it in place to seed and
     * restore data. An unknown id fails the test.
     */
    private static JsonObject staff(long id) {
        for (JsonObject s : HostRunner.SERVER.records("staff")) if (s.get("id").getAsLong() == id) return s;
        throw new AssertionError(id);
    }

    @Test
    public void profileShowsTheUserAndSavesAPickedHobby() throws Exception {
        HostRunner host = open("13800000001", "UserInfoActivity");
        // The name appearing marks the profile load as finished, so the department read next is
        // loaded data.
        until(host, () -> text(host, "tv_name").equals("张伟"));
        assertEquals("销售部", text(host, "tv_departments"));
        host.step("click btn_hobbies");
        // Both conditions are needed: the hobby screen must be on top, and it must hold more than
        // two rows so that index 2 exists.
        until(host, () -> host.top() instanceof AddHobbiesActivity && rows(host, "rv_hobbies") > 2);
        host.step("item rv_hobbies 2");
        // tv_right saves the pick and returns to the profile, which the next wait confirms before
        // the store is read.
        host.step("click tv_right");
        until(host, () -> host.top() instanceof UserInfoActivity);
        // A containment check leaves room for other hobbies stored in the same string.
        assertTrue(staff(1).get("hobby").getAsString().contains("旅行"));
    }

    @Test
    public void profileWithANullBirthdayIsReportedAsAnError() throws Exception {
        // The original value is kept so the finally block can put it back.
        JsonElement birthday = staff(1).get("birthday");
        // Storing JsonNull makes the server hand out a null birthday for this user.
        staff(1).add("birthday", JsonNull.INSTANCE);
        try {
            HostRunner host = open("13800000001", "UserInfoActivity");
            // getTextOfLatestToast gives null before any toast appears. String.valueOf turns that
            // into the text "null", so polling does not throw while waiting.
            until(host, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("birthday"));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("birthday"));
            // The empty name shows that the failed load left the profile unfilled.
            assertEquals("", text(host, "tv_name"));
        } finally {
            // Restoring in finally keeps the null birthday from reaching later tests even when an
            // assertion fails.
            staff(1).add("birthday", birthday);
        }
    }

    @Test
    public void collectionsListTheCollectedAnnouncements() throws Exception {
        HostRunner host = open("13800000001", "CollectionsActivity");
        until(host, () -> rows(host, "recycler_view") > 0);
        assertEquals("售后服务月活动", text(host, "tv_title"));
    }

    @Test
    public void feedbackIsSavedAndListedForItsAuthor() throws Exception {
        HostRunner host = open("13800000001", "HelpAndFeedBackActivity");
        host.step("click btn_right");
        assertEquals(FeedbackActivity.class, host.top().getClass());
        host.step("type edt_feedback_title 建议增加日历");
        assertFalse(host.find("btn_submit").isEnabled()); // no feedback goes without its content
        host.step("type edt_feedback_content 希望能看到排班");
        host.step("click btn_submit");
        // The form closes itself after a successful submit, so the test waits for it to leave the
        // top.
        until(host, () -> !(host.top() instanceof FeedbackActivity));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        host.step("open FeedbackListActivity");
        until(host, () -> rows(host, "recycler_view") > 0);
        // Exactly one row means the list holds only the feedback just saved.
        assertEquals(1, rows(host, "recycler_view"));
    }

    @Test
    public void chatSettingsKeepTheSpeakerChoice() throws Exception {
        HostRunner host = open("13800000001", "SettingsActivity");
        host.step("click item_chat_settings");
        assertEquals(ChatSettingsActivity.class, host.top().getClass());
        // The switch's text is compared before and after leaving and reopening the screen. The two
        // differ only if the toggled choice was kept.
        String before = text(host, "switch_speaker");
        host.step("click switch_speaker");
        host.step("back");
        host.step("click item_chat_settings");
        assertNotEquals(before, text(host, "switch_speaker"));
    }

    @Test
    public void phoneNumberChangesAfterPasswordAndSmsCode() throws Exception {
        // The second seeded user changes its number, so sign-ins with the first number in other
        // tests are unaffected.
        HostRunner host = open("13800000002", "SettingsActivity");
        try {
            host.step("click item_account_number");
            host.step("click btn_change_phone_number");
            host.step("type edit_text Abc12345");
            // The password dialog must accept the seeded password before the change screen opens.
            host.step("click positiveButton");
            until(host, () -> host.top() instanceof ChangePhoneNumberActivity);
            host.step("type edt_new_phone_number 12345678901"); // not a mobile number: refused
            host.step("click btn_next_step");
            assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
            host.step("wait 1");
            // Counting after the wait means the next assertion sees exactly one new toast, the one
            // raised by the second refusal.
            int toasts = ShadowToast.shownToastCount();
            host.step("type edt_new_phone_number 15,12345678"); // a comma slipped in: refused too
            host.step("click btn_next_step");
            // Without the count, a repeat of the same text could be the earlier toast still latest
            // rather than a fresh refusal.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
            host.step("wait 1");
            host.step("type edt_new_phone_number 13800000099");
            host.step("click btn_next_step");
            // A confirmation dialog follows the accepted number, and only its positive button
            // leads to the code screen.
            host.step("dialog positive");
            until(host, () -> host.top() instanceof VerifyNewPhoneNumActivity);
            // The code comes from the stub server, which issued it for the new number.
            host.step("type view_code " + HostRunner.SERVER.smsCode("13800000099"));
            until(host, () -> host.top() instanceof AccountNumberActivity);
            assertEquals("13800000099", text(host, "tv_account_number"));
            // The stored login number must change too, not only the shown one.
            assertEquals("13800000099", staff(2).get("loginNum").getAsString());
        } finally { // the other tests sign in with the seeded number
            staff(2).addProperty("loginNum", "13800000002");
            // phoneNum1 is reset alongside loginNum, since the change also affects that field.
            staff(2).addProperty("phoneNum1", "13800000002");
        }
    }

    @Test
    public void wrongPasswordKeepsTheAccountScreen() throws Exception {
        HostRunner host = open("13800000001", "AccountNumberActivity");
        host.step("click btn_change_phone_number");
        host.step("type edit_text Wrong999");
        assertNotEquals("Wrong999", ((TextView) host.find("edit_text")).getLayout().getText().toString()); // shown as dots
        host.step("click positiveButton");
        // The refusal comes back from the server, so the test polls for the toast.
        until(host, () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password must leave the user on the account screen.
        assertEquals(AccountNumberActivity.class, host.top().getClass());
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() throws Exception {
        HostRunner host = open("13800000001", "SettingsActivity");
        host.step("click item_logout");
        host.step("dialog positive");
        // Logout ends with the login screen on top, reached asynchronously after the dialog is
        // confirmed.
        until(host, () -> host.top() instanceof LoginActivity);
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        // The login helper opens the user tab, the profile and the avatar picker, and the pauses
        // let each screen settle.
        HostRunner host = login("tab 4", "click layout_user_info", "wait 1", "click iv_user_avatar", "wait 1"); // the album hands back a picture
        assertEquals(UCropActivity.class, host.top().getClass());
        host.step("click menu_crop");
        // The pause lets the crop finish and the upload return before the screen and toast are
        // checked.
        host.step("wait 2");
        assertEquals(UserInfoActivity.class, host.top().getClass());
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        // The stored address is read before the reset on the next line clears it.
        String portrait = staff(1).get("portrait").getAsString();
        staff(1).addProperty("portrait", ""); // as seeded, for the other tests
        // The upload host serves files under the server root at files/img/.
        assertTrue(portrait.startsWith(HostRunner.SERVER.root() + "files/img/"));
        HttpURLConnection uploaded = (HttpURLConnection) new URL(portrait).openConnection();
        assertEquals(200, uploaded.getResponseCode()); // the cropped picture reached the upload host at the stored address
    }
}
