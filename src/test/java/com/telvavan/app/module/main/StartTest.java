/*
 * Starts the app from HostRunner.launch, signs in with typed steps, and checks what the main
 * screen shows on its tabs. The update test raises the app version string in the server's first
 * appVersion record, starts a second HostRunner to reach the update screen, and restores the old
 * string in finally. The statistics test signs in an account with no statistics module and checks
 * the tab still opens on main.
 */
package com.telvavan.app.module.main;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.app.module.login.view.LoginActivity;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts from the launcher and signs in to the main screen, as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherLogsInToMain() throws Exception {
        // A null helper means no saved session, so the launch below must end on the login screen.
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        HostRunner host = new HostRunner();
        host.launch();
        host.step("wait 3");
        assertEquals(LoginActivity.class, host.top().getClass());
        host.step("type edt_account 13800000001");
        host.step("type edt_password Abc12345");
        host.step("click btn_login");
        host.step("wait 3");
        assertEquals(MainActivity.class, host.top().getClass());
        // Tab indexes start at 0. The steps check the message badge on tab 0, then tabs 1, 2 and 4
        // in turn.
        assertEquals("2", text(host, "tv_todo_msg_number")); // to-do count of the message tab
        host.step("tab 1");
        assertTrue(host.find("btn_customer_address_book").isShown());
        host.step("tab 2"); // hidden statistics tab: the first statistics module of the account
        assertEquals("综合报表", text(host, "tv_menu_statistics_type"));
        host.step("tab 4");
        assertEquals("张伟", text(host, "tv_user_name"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndSkipGoesOn() throws Exception {
        JsonObject version = HostRunner.SERVER.records("appVersion").get(0);
        // Kept so the finally block can write the same string back.
        String was = version.get("appVersion").getAsString();
        HostRunner host = new HostRunner();
        host.launch();
        // No LoginHelper reset here. The sign-in leaves a session that the second launch picks up,
        // and the version is raised only after this first start has finished.
        for (String s : new String[]{"wait 3", "type edt_account 13800000001", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        version.addProperty("appVersion", "9.9.9");
        try {
            // A second launch: with a saved session and a higher server version, it must stop on
            // the update screen before main.
            host = new HostRunner(); // the app starts again, signed in
            host.launch();
            host.step("wait 2");
            assertEquals(AppVersionUpdateActivity.class, host.top().getClass());
            assertTrue(text(host, "tv_version"), text(host, "tv_version").contains("9.9.9"));
            host.step("click tv_pass"); // token check, then the chat sign-in with the account saved at login
            host.step("wait 2");
            assertEquals(MainActivity.class, host.top().getClass());
        } finally {
            version.addProperty("appVersion", was);
        }
    }

    @Test
    public void anAccountWithoutStatisticsOpensTheStatisticsTab() throws Exception {
        // Fresh helper, then a sign-in with the account that has no statistics module.
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        HostRunner host = new HostRunner();
        host.launch();
        for (String s : new String[]{"wait 3", "type edt_account 13800000002", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        host.step("tab 2"); // a sales consultant has no statistics module
        host.step("wait 1");
        assertEquals(MainActivity.class, host.top().getClass());
        // Switching to tab 2 must not leave main. The fragment container must be shown even with
        // no statistics module to fill it.
        assertTrue(host.find("fragment_contains").isShown());
    }

    private static String text(HostRunner host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
