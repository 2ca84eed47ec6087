/* Stand-in for the Huawei HMS Agent kit (needs Huawei Mobile Services on the device): there is no HMS
 * here, so a token request reports failure and no token arrives. */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.HMSAgentLog;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Result code: HMS is not available on this device. */
    public static final int NO_HMS = -1005;

    public static boolean init(Application app) {
        HMSAgentLog.d("init: no HMS on this device");
        return false;
    }

    public static boolean init(Activity activity) {
        HMSAgentLog.d("init: no HMS on this device");
        return false;
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(NO_HMS);
        }
    }
}
