/*
 * Both state checks read the active network from ConnectivityManager and answer false when the
 * service or an active network is missing. openSettings opens the system wireless settings screen.
 */
package com.telvavan.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Network state and the system network settings.
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** A network is up and connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // This is stricter than isNetworkAvailable, since a network can be available while it is
        // still connecting.
        return info != null && info.isConnected();
    }

    /** A network exists that can be used. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static void openSettings(Activity activity) {
        // The settings screen is started from the given activity, so it opens on top of that
        // activity.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
