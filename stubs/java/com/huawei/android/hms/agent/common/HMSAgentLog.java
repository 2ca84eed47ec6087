/* Stand-in for the Huawei HMS Agent kit (needs Huawei Mobile Services on the device): its logger. */
package com.huawei.android.hms.agent.common;

import android.util.Log;

public final class HMSAgentLog {
    public static void d(String message) {
        Log.d("HMSAgent", message);
    }
}
