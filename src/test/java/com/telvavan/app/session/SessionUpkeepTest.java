/*
 * Checks how the session is kept or ended across pushes, network loss and token expiry, each test
 * starting from a host signed in by signedIn. Pushes go straight to MyMessageIntentService with
 * the JSON payload in its content extra, and the tests read the outcome off the top screen. The
 * network test swaps the active network in the Robolectric ConnectivityManager shadow and
 * broadcasts CONNECTIVITY_ACTION, and expires the token by a direct HTTP call to the server whose
 * base URL SERVER gives.
 */
package com.telvavan.app.session;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.login.view.LoginChangeAccountActivity;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.push.cloudpush.MyMessageIntentService;
import com.telvavan.stub.host.HostRunner;
import com.telvavan.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keeping the session: pushes, lost and restored network, re-login and switching account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionUpkeepTest {
    /**
     * Started once when the class loads, so its base URL is at hand for the call that expires the
     * token.
     */
    private static final StubServer SERVER = HostRunner.boot();

    private static HostRunner signedIn() throws Exception {
        HostRunner host = new HostRunner();
        host.launch();
        for (String s : new String[]{"wait 3", "type edt_account 13800000001", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        // Signing in must reach MainActivity before any test step runs.
        assertEquals(MainActivity.class, host.top().getClass());
        return host;
    }

    /** The Aliyun channel hands a custom message to the app's push service. */
    private static void push(HostRunner host, String payload) throws Exception {
        // Building, creating and handling the intent service in place runs the push on the test
        // thread, and the wait gives the screens time to react.
        Robolectric.buildIntentService(MyMessageIntentService.class, new Intent().putExtra("content", payload)).create().handleIntent();
        host.step("wait 1");
    }

    @Test
    public void announcementPushShowsOnTheMessageTab() throws Exception {
        HostRunner host = signedIn();
        // A type 4 push carries an announcement, whose content must appear in tv_content.
        push(host, "{\"type\":4,\"data\":{\"msgId\":9,\"msgTypeId\":1,\"title\":\"通知\",\"content\":\"周五盘点\",\"publishDate\":1797000000000}}");
        assertEquals("周五盘点", ((TextView) host.find("tv_content")).getText().toString());
    }

    @Test
    public void forcedLogoutPushAsksToSignInAgainAndAnotherAccountCanSignIn() throws Exception {
        HostRunner host = signedIn();
        // A type 5 push naming the signed-in staff id 1 must end this session.
        push(host, "{\"type\":5,\"data\":{\"staffId\":1}}");
        assertEquals(AlreadyLoggedInActivity.class, host.top().getClass());
        assertEquals("您的账号已在其他设备登录", ((TextView) host.find("kit_dialog_message")).getText().toString());
        host.step("dialog positive");
        // The re-login screen keeps the previous account shown.
        assertEquals("13800000001", ((TextView) host.find("tv_account")).getText().toString());
        host.step("click btn_change_account");
        assertEquals(LoginChangeAccountActivity.class, host.top().getClass());
        for (String s : new String[]{"type edt_account 13800000002", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        assertEquals(MainActivity.class, host.top().getClass());
        // The cached current user id must now be that of the second account.
        assertEquals(2, CacheManager.getInstance().getCurrentUserId());
    }

    @Test
    public void lostNetworkWarnsAndOnReturnAnExpiredTokenLeadsToReLogin() throws Exception {
        HostRunner host = signedIn();
        ConnectivityManager cm = (ConnectivityManager) host.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The present NetworkInfo is kept so the same network can be put back later.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // the device loses its network
        host.top().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.sync();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + "staff/delLoginToken.json").openConnection(); // the token expires on the server
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // The body carries the current token as JSON, so the server ends this very session.
            o.write(("{\"token\":\"" + LoginHelper.getInstance(host.top()).getToken() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 shows the server took the request before the network is restored.
        assertEquals(200, c.getResponseCode());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Broadcasting the restored network makes the app check its session again; with the token
        // gone it must land on the re-login screen, where typing the password alone signs back in.
        host.top().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.step("wait 2");
        assertEquals(AlreadyLoggedInActivity.class, host.top().getClass());
        for (String s : new String[]{"type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        assertEquals(MainActivity.class, host.top().getClass());
    }
}
