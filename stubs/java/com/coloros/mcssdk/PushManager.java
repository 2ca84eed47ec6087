/* Stand-in for the OPPO push SDK mcssdk (vendor push service of OPPO phones): registration does not
 * reach a server here; the callback is told of the failure and no registration id is given. */
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushCallback;

public class PushManager {
    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        callback.onRegister(-1, null);
    }

    public String getRegisterID() {
        return null;
    }
}
