/*
 * Checks that LoginHelper writes a login to the SP_LOGIN shared preferences, rebuilds it in a
 * fresh instance, and what logout keeps. Setting the static instance field to null by reflection
 * makes the next getInstance build a new object that has to read the stored values instead of
 * returning the one that saved them.
 */
package com.telvavan.app.session;

import android.content.Context;

import com.telvavan.app.module.login.bean.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {

    @Test
    public void keepsRestoresAndClearsALogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Cleared first so the test starts from a new instance.
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        LoginInfo info = new LoginInfo();
        info.setLoginNum("13800000001");
        info.setPassword("pwd-hash");
        info.setLoginStatus(true);
        info.setToken("token-1");
        info.setStaffId(1L);
        info.setFirstLogin(true);
        LoginHelper.getInstance(app).saveLoginInfo(info);
        assertEquals("", app.getSharedPreferences("SP_LOGIN", Context.MODE_PRIVATE).getString("SP_LOGIN_PASSWORD", "")); // no password kept

        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null); // the app starts again
        // The saved object is gone, so the token, both flags and the account number must come back
        // from the preferences.
        LoginHelper restored = LoginHelper.getInstance(app);
        assertTrue(restored.isLoggedIn());
        assertTrue(restored.isFirstLogin());
        assertEquals("token-1", restored.getToken());
        assertEquals("13800000001", restored.getLoginNum());

        restored.logout();
        assertFalse(restored.isLoggedIn());
        assertFalse(restored.isFirstLogin());
        assertEquals("", restored.getToken());
        assertTrue(restored.hasLoginNum()); // kept for the re-login screen
    }
}
