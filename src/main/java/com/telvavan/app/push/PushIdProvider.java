/*
 * Keeps the HMS push token in a shared-preferences store named "SWS_HMS", reached through one
 * lazily created singleton. saveToken writes it under "HMS_TOKEN", and getToken reads it back or
 * returns an empty string when nothing was saved.
 */
package com.telvavan.app.push;

import android.content.Context;

import com.telvavan.app.utils.SPUtils;

public class PushIdProvider {

    private static PushIdProvider instance;

    private static SPUtils prefs;

    /**
     * The context is used only when the first instance is built; later getInstance calls ignore
     * their context argument.
     */
    private PushIdProvider(Context context) {
        prefs = SPUtils.getInstance(context,"SWS_HMS");
    }

    public static PushIdProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (PushIdProvider.class) {
                if (instance == null) {
                    instance = new PushIdProvider(context);
                }
            }
        }
        return instance;
    }

    public void saveToken(String token) {
        prefs.put("HMS_TOKEN",token);
    }

    public String getToken() {
        return (String) prefs.get("HMS_TOKEN","");
    }

}
