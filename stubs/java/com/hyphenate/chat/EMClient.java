/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): the entry of an in-process chat store; login remembers an account's password on first use and checks it afterwards. */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private String hmsToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        int code = 0;
        String error = null;
        synchronized (accounts) {
            if (TextUtils.isEmpty(username)) {
                code = 101;
                error = "invalid user name";
            } else if (TextUtils.isEmpty(password)) {
                code = 102;
                error = "invalid password";
            } else if (accounts.containsKey(username) && !accounts.get(username).equals(password)) {
                code = 202;
                error = "user authentication failed";
            } else {
                accounts.put(username, password);
                currentUser = username;
            }
        }
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onProgress(100, "logged in");
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Keeps the push token for the logged-in account; there is no push server to hand it to. */
    public void sendHMSPushTokenToServer(String appId, String token) {
        hmsToken = token;
    }
}
