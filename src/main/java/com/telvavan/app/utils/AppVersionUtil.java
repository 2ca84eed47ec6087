package com.telvavan.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * This app's installed version.
 */
public class AppVersionUtil {

    /** The versionName of the installed app; empty when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
