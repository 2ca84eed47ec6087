/*
 * Reads and writes one boolean chat setting in the "SP_SETTINGS" preferences file.
 */
package com.telvavan.app.session;

import android.content.Context;

import com.telvavan.app.utils.SPUtils;

/**
 * 聊天设置: whether the enter key sends the message.
 */
public class SettingsPrefs {

    private static final String KEY_ENTER_TO_SEND = "ENTER_KEY_TO_SEND";

    private final SPUtils prefs;

    private SettingsPrefs(Context context) {
        prefs = SPUtils.getInstance(context, "SP_SETTINGS");
    }

    public static SettingsPrefs getInstance(Context context) {
        // Builds a new wrapper on every call. The value lives in the preferences file, so separate
        // instances read the same setting.
        return new SettingsPrefs(context);
    }

    public boolean isEnterKeyToSend() {
        // Reads false until the setting is first saved.
        return (Boolean) prefs.get(KEY_ENTER_TO_SEND, false);
    }

    public void setEnterKeyToSend(boolean enterKeyToSend) {
        prefs.put(KEY_ENTER_TO_SEND, enterKeyToSend);
    }
}
