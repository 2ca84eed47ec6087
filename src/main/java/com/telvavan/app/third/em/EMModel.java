package com.telvavan.app.third.em;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept in the app's preferences.
 */
public class EMModel {
    private static final String KEY_MSG_SPEAKER = "setting_msg_speaker";

    private final SharedPreferences preferences;

    EMModel(Context context) {
        preferences = context.getSharedPreferences("em_settings", Context.MODE_PRIVATE);
    }

    /** Whether received voice messages play through the speaker; on until turned off. */
    public boolean getSettingMsgSpeaker() {
        return preferences.getBoolean(KEY_MSG_SPEAKER, true);
    }

    public void setSettingMsgSpeaker(boolean speaker) {
        preferences.edit().putBoolean(KEY_MSG_SPEAKER, speaker).apply();
    }
}
