/*
 * Calls LoginModelImpl and LoginTokenModelImpl directly with a Reply callback. It then polls
 * HostRunner.await until a callback has fired and checks the reply and the LoginHelper and
 * AuthManager singletons. Each test first nulls LoginHelper's static instance by reflection, so
 * the next getInstance call does not hand back a helper left from an earlier test. Tests that
 * change the shared StubServer (a staff field, the encrypt flag, a role's auth details) put the
 * change back in finally, even when an assertion fails.
 */
package com.telvavan.app.module.login;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.LoginTokenModelImpl;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.login.bean.LoginReq;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;
import com.telvavan.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The sign-in models against the backend stand-in, as the login and splash screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelImplTest {
    /**
     * Set when the class loads, so boot has run before any test. The returned server exposes the
     * records and flags the tests change.
     */
    private static final StubServer SERVER = HostRunner.boot();

    /** What a model handed to its callback: the code (0 for success), the message, and the data. */
    private static class Reply implements CodedCallback<Object> {
        /**
         * Boxed so that null means no callback yet. Every await condition in this class waits for
         * it to turn non-null.
         */
        Integer code;
        String msg;
        Object data;

        /**
         * Success is stored as code 0, the value the assertions compare against.
         */
        @Override public void onSuccess(Object data) { this.code = 0; this.data = data; }

        @Override public void onError(int code, String msg) { this.code = code; this.msg = msg; }
    }

    /**
     * Builds a request from the account and the password, runs the model, and blocks until either
     * callback has set the code. The test then reads the outcome from the returned Reply.
     */
    private Reply login(String account, String password) throws Exception {
        LoginReq req = new LoginReq();
        req.setLoginNum(account);
        // The model receives the SHA-1/Base64 form, so the plain passwords passed to this helper
        // are the ones a user would type.
        req.setPassword(FormatUtils.sha1Base64(password));
        Reply r = new Reply();
        new LoginModelImpl(RuntimeEnvironment.getApplication()).login(req, r);
        HostRunner.await(() -> r.code != null);
        return r;
    }

    @Test
    public void loginAnswersZeroOnlyForTheRightPassword() throws Exception {
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        Reply wrong = login("13800000002", "Wrong123");
        // A wrong password must give a non-zero code, and the message must contain the
        // wrong-password text.
        assertNotEquals(Integer.valueOf(0), wrong.code);
        assertTrue(wrong.msg, wrong.msg.contains("密码错误"));

        Reply right = login("13800000002", "Abc12345");
        assertEquals(Integer.valueOf(0), right.code);
        assertTrue(String.valueOf(right.data).contains("李娜"));
        // After a successful login the helper singleton reports the session and the account number
        // that was used.
        LoginHelper helper = LoginHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(helper.isLoggedIn());
        assertEquals("13800000002", helper.getLoginNum());
    }

    @Test
    public void aUserWithoutABusinessUnitFailsTheLogin() throws Exception {
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        JsonObject staff = SERVER.records("staff").get(1);
        // remove returns the old element, which is kept so the finally block can put it back.
        // Without the unit, the login must end in code 104.
        JsonElement unit = staff.remove("businessUnitId");
        try {
            Reply r = login("13800000002", "Abc12345");
            assertEquals(Integer.valueOf(104), r.code);
        } finally {
            staff.add("businessUnitId", unit);
        }
    }

    @Test
    public void encryptedRepliesAreReadAsPlainOnes() throws Exception {
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        Context app = RuntimeEnvironment.getApplication();
        // With the flag on, the server encrypts its replies. Both the login and the token checks
        // below must still decode them to the same codes as plain replies.
        SERVER.encrypt = true;
        try {
            assertEquals(Integer.valueOf(0), login("13800000003", "Abc12345").code);
            String token = LoginHelper.getInstance(app).getToken();

            Reply valid = new Reply(), stale = new Reply();
            new LoginTokenModelImpl(app).checkLoginToken(token, 3, valid);
            // Appending "x" gives a token the server did not issue. This check must answer code 1
            // with a message about logging in, while the real token answers 0.
            new LoginTokenModelImpl(app).checkLoginToken(token + "x", 3, stale);
            // Both checks are started before one await that waits for both callbacks, so they run
            // concurrently.
            HostRunner.await(() -> valid.code != null && stale.code != null);
            assertEquals(Integer.valueOf(0), valid.code);
            assertEquals(Integer.valueOf(1), stale.code);
            assertTrue(stale.msg, stale.msg.contains("登录"));
        } finally {
            SERVER.encrypt = false;
        }
    }

    @Test
    public void aModuleWithoutDetailsKeepsEveryPermission() throws Exception {
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        Context app = RuntimeEnvironment.getApplication();
        // The first contract auth entry of the first role record. Its details are removed below to
        // test a module with no details.
        JsonObject firstContract = SERVER.records("role").get(0).getAsJsonObject("auth")
                .getAsJsonArray("contractAuth").get(0).getAsJsonObject();
        JsonElement details = firstContract.remove("authDetails");
        try {
            assertEquals(Integer.valueOf(0), login("13800000001", "Abc12345").code);
            // With one module's details gone, all seven contract modules and both statistics
            // entries are still reported after login.
            assertEquals(7, AuthManager.getInstance().getAuth().getContractAuth().size());
            assertEquals(2, AuthManager.getInstance().getStatisticsAuthList().size());

            // Clearing the in-memory auth here means the counts checked after the token check must
            // come from that check's reply, not from the earlier login.
            AuthManager.getInstance().setAuth(new UserAuth());
            Reply check = new Reply();
            new LoginTokenModelImpl(app).checkLoginToken(LoginHelper.getInstance(app).getToken(), 1, check);
            HostRunner.await(() -> check.code != null);
            assertEquals(Integer.valueOf(0), check.code);
            assertEquals(7, AuthManager.getInstance().getAuth().getContractAuth().size());
            assertEquals(2, AuthManager.getInstance().getStatisticsAuthList().size());
        } finally {
            firstContract.add("authDetails", details);
        }
    }
}
