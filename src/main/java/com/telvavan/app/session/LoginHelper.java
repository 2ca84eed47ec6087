/*
 * Lazily created singleton over the "SP_LOGIN" preferences file. saveLoginInfo writes every login
 * field at once, while updateLoginField sets one. logout clears the status, token, password,
 * first-login and token-check flags. The chat account lives separately in ACache under the files
 * directory. restoreSavedAccount logs the chat client in with it and loads conversations on
 * success.
 */
package com.telvavan.app.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telvavan.app.module.login.bean.LoginInfo;
import com.telvavan.app.utils.ACache;
import com.telvavan.app.utils.SPUtils;

/**
 * 登录信息管理: keeps the login (account, token, staff id, first-login flag, portrait)
 * in the "SP_LOGIN" preferences, and the chat account saved in ACache (EM_ACCOUNT/EM_PASSWORD).
 */
public class LoginHelper {

    private static final String SP_NAME = "SP_LOGIN";
    private static final String SP_LOGIN_NUM = "SP_LOGIN_NUM";
    private static final String SP_LOGIN_PASSWORD = "SP_LOGIN_PASSWORD";
    private static final String SP_LOGIN_STATUS = "SP_LOGIN_STATUS";
    private static final String SP_LOGIN_TOKEN = "SP_LOGIN_TOKEN";
    private static final String SP_STAFF_ID = "SP_STAFF_ID";
    private static final String SP_FIRST_LOGIN = "SP_FIRST_LOGIN";
    private static final String USER_PORTRAIT = "USER_PORTRAIT";
    /**
     * Not written by saveLoginInfo; only setCheckLoginToken and logout change it.
     */
    private static final String CHECK_LOGIN_TOKEN = "CHECK_LOGIN_TOKEN";

    private static LoginHelper instance;

    private final Context context;
    private final SPUtils prefs;

    private LoginHelper(Context context) {
        // The application context of the first caller is kept; later contexts passed to
        // getInstance are ignored.
        this.context = context.getApplicationContext();
        prefs = SPUtils.getInstance(this.context, SP_NAME);
    }

    public static LoginHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper(context);
                }
            }
        }
        return instance;
    }

    public void saveLoginInfo(LoginInfo info) {
        prefs.put(SP_LOGIN_NUM, info.getLoginNum());
        // The password entry is blanked on every save instead of being taken from info.
        prefs.put(SP_LOGIN_PASSWORD, "");
        // Stored as a boolean, and isLoggedIn casts the value back to Boolean.
        prefs.put(SP_LOGIN_STATUS, info.isLoginStatus());
        prefs.put(SP_LOGIN_TOKEN, info.getToken());
        prefs.put(SP_STAFF_ID, info.getStaffId());
        prefs.put(SP_FIRST_LOGIN, info.isFirstLogin());
        prefs.put(USER_PORTRAIT, info.getUserPortrait());
    }

    /**
     * Sets one stored field by its key (SP_LOGIN_NUM, SP_LOGIN_PASSWORD, USER_PORTRAIT...).
     */
    public void updateLoginField(String key, Object value) {
        // Any key and any value type is accepted. The readers cast to Boolean or String, so a
        // value of another type under one of their keys would not read back as expected.
        prefs.put(key, value);
    }

    public boolean isLoggedIn() {
        // Reads false before any login has been saved.
        return (Boolean) prefs.get(SP_LOGIN_STATUS, false);
    }

    public boolean isFirstLogin() {
        return (Boolean) prefs.get(SP_FIRST_LOGIN, false);
    }

    public String getToken() {
        // Empty string, not null, when no token is stored.
        return (String) prefs.get(SP_LOGIN_TOKEN, "");
    }

    public String getLoginNum() {
        return (String) prefs.get(SP_LOGIN_NUM, "");
    }

    public boolean hasLoginNum() {
        // A missing number and an empty one both count as absent.
        return !TextUtils.isEmpty(getLoginNum());
    }

    /**
     * Ends the login; the account number stays so the re-login screen can offer it.
     */
    public void logout() {
        // SP_LOGIN_NUM, SP_STAFF_ID and USER_PORTRAIT are left as they were.
        prefs.put(SP_LOGIN_STATUS, false);
        prefs.put(SP_LOGIN_TOKEN, "");
        prefs.put(SP_LOGIN_PASSWORD, "");
        prefs.put(SP_FIRST_LOGIN, false);
        // Resetting this flag makes isCheckLoginToken read false after logout.
        prefs.put(CHECK_LOGIN_TOKEN, false);
    }

    /**
     * Whether the token has been checked with the server since the app started.
     */
    public boolean isCheckLoginToken() {
        return (Boolean) prefs.get(CHECK_LOGIN_TOKEN, false);
    }

    public void setCheckLoginToken(boolean checked) {
        prefs.put(CHECK_LOGIN_TOKEN, checked);
    }

    private ACache chatCache() {
        // Looks the cache up again on each call, keyed by the app's files directory.
        return ACache.get(context.getFilesDir());
    }

    public boolean hasNoSavedAccount() {
        // Both the account and the password must be present; either one missing counts as no saved
        // account.
        return TextUtils.isEmpty(chatCache().getAsString("EM_ACCOUNT"))
                || TextUtils.isEmpty(chatCache().getAsString("EM_PASSWORD"));
    }

    /**
     * Logs the chat client in again with the saved chat account.
     */
    public void restoreSavedAccount() {
        // Returns without doing anything when either value is missing.
        if (hasNoSavedAccount()) {
            return;
        }
        // Held in a final local so the error log below can name the account.
        final String account = chatCache().getAsString("EM_ACCOUNT");
        EMClient.getInstance().login(account, chatCache().getAsString("EM_PASSWORD"), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Conversations are loaded only after a successful chat login.
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, String message) {
                // A failure is only logged; nothing retries or reports it to callers.
                Log.e("LoginHelper", "restoreSavedAccount: " + account + " " + message);
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
