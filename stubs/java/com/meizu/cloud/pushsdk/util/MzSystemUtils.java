/* Stand-in for Meizu push (vendor push service of Meizu phones): no Meizu device id here. */
package com.meizu.cloud.pushsdk.util;

import android.content.Context;

public class MzSystemUtils {
    public static String getDeviceId(Context context) {
        return null;
    }
}
