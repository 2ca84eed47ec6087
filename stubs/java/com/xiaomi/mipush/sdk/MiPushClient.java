/* Stand-in for Xiaomi MiPush (vendor push service of Xiaomi phones): registration does not reach a
 * server here, so no registration id is ever given. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Log.d("MiPushClient", "registerPush: no Xiaomi push service here");
    }

    public static String getRegId(Context context) {
        return null;
    }
}
