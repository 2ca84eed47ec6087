/*
 * Runs the sign-in screens end to end. run launches the app, waits for the launcher to hand over
 * to the login screen, then applies each step string in order. Tests assert which activity is on
 * top and what text views show. Captcha and SMS codes are read back from the shared StubServer by
 * account or phone number, so the typed code is the one the server issued for that flow.
 */
package com.telvavan.app.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.app.module.common.view.CommonWebViewActivity;
import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.module.login.view.LoginSetNewPasswordActivity;
import com.telvavan.app.module.login.view.RegisterVerificationActivity;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.stub.host.HostRunner;
import com.telvavan.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-in screens as a user goes through them from the launcher: login rules, first login, forgotten password, registration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInFlowsTest {
    /**
     * Booted when the class loads. The tests need it to read back captcha and SMS codes.
     */
    private static final StubServer SERVER = HostRunner.boot();

    /**
     * Fresh HostRunner per test. The three-second wait precedes the caller's steps, so their first
     * step acts on the login screen.
     */
    private static HostRunner run(String... steps) throws Exception {
        HostRunner host = new HostRunner();
        host.launch();
        host.step("wait 3");
        for (String s : steps) host.step(s);
        return host;
    }

    private static String text(HostRunner host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void threeWrongPasswordsAskForTheCaptchaWhichThenLetsIn() throws Exception {
        HostRunner host = run("type edt_account 13800000003", "type edt_password Wrong123");
        // Three failed attempts, each followed by a wait so its reply arrives before the next
        // click. After the third, the code row must be visible.
        for (int i = 0; i < 3; i++) {
            host.step("click btn_login");
            host.step("wait 1");
        }
        assertEquals(View.VISIBLE, host.find("layout_v_code").getVisibility());
        assertNotNull(((ImageView) host.find("iv_v_code")).getDrawable()); // the captcha image from staff/getCaptcha
        // The right password plus the captcha the server now holds for this account must reach the
        // main screen.
        host.step("type edt_password Abc12345");
        host.step("type edt_code " + SERVER.captcha("13800000003"));
        host.step("click btn_login");
        host.step("wait 3");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void aFrozenAccountIsToldSo() throws Exception {
        // This account is frozen in the server data, so login stays on LoginActivity and the error
        // text says so.
        HostRunner host = run("type edt_account 13800000006", "type edt_password Abc12345", "click btn_login", "wait 2");
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(text(host, "tv_error_msg"), text(host, "tv_error_msg").contains("冻结"));
    }

    @Test
    public void firstLoginSetsANewPasswordThenOpensMain() throws Exception {
        // This account has not logged in before, so a correct password leads to the new-password
        // screen instead of main.
        HostRunner host = run("type edt_account 13800000005", "type edt_password Abc12345", "click btn_login", "wait 3");
        assertEquals(LoginSetNewPasswordActivity.class, host.top().getClass());
        host.step("type edt_new_password Abc12345");
        host.step("type edt_confirm_password Abc12345");
        host.step("click btn_confirm");
        host.step("wait 3");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        // Requests an SMS code for the phone. The wait lets the send reply arrive before the code
        // is read back from the server.
        HostRunner host = run("click btn_recover_password", "type edt_phone 13800000004", "click btn_get_code", "wait 1");
        host.step("type view_code " + SERVER.smsCode("13800000004"));
        host.step("click btn_next_step");
        host.step("wait 2");
        assertEquals(LoginSetNewPasswordActivity.class, host.top().getClass());
        host.step("type edt_new_password Xyz12345");
        host.step("type edt_confirm_password Xyz12345");
        host.step("click btn_confirm");
        host.step("wait 2");
        // After a reset the app returns to the login screen rather than signing in. The next steps
        // log in with the new password to prove it took effect.
        assertEquals(LoginActivity.class, host.top().getClass());
        for (String s : new String[]{"type edt_account 13800000004", "type edt_password Xyz12345", "click btn_login", "wait 3"}) host.step(s);
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void registrationShowsTheAgreementAndSignsTheNewStaffIn() throws Exception {
        // The agreement link on the registration form opens the shared web view titled as the user
        // agreement.
        HostRunner host = run("click btn_register", "click btn_user_protocol");
        assertEquals(CommonWebViewActivity.class, host.top().getClass());
        assertEquals("用户协议", text(host, "tv_title"));
        // Back returns to the registration form, where name and phone are filled in.
        host.step("back");
        for (String s : new String[]{"type edt_name 周杰", "type edt_phone 13900000009", "click btn_next", "wait 2"}) host.step(s);
        assertEquals(RegisterVerificationActivity.class, host.top().getClass());
        // The code the server issued for the new phone number, followed by the chosen password,
        // completes registration and signs the user in.
        host.step("type edt_code " + SERVER.smsCode("13900000009"));
        host.step("type edt_password Abc12345");
        host.step("click btn_register");
        host.step("wait 3");
        assertEquals(MainActivity.class, host.top().getClass());
    }
}
