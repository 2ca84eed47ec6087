/* Stand-in for Meizu push (vendor push service of Meizu phones): registration does not reach a server here. */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
        Log.d("MeizuPush", "register: no Meizu push service here");
    }
}
