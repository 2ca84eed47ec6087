/* Stand-in for the Hyphenate chat SDK's activity helper (served SDK needs its native library). */
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    /** Whether the activity is the only one of its task. */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
