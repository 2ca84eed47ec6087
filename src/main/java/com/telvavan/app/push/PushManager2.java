package com.telvavan.app.push;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;
import com.telvavan.app.utils.SystemUtil;

/**
 * 华为推送: wraps the HMS Agent, used on Huawei phones only.
 */
public class PushManager2 {

    private static PushManager2 instance;

    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    /** Huawei push is used only on Huawei phones. */
    public boolean isEnabled() {
        return "HUAWEI".equalsIgnoreCase(SystemUtil.getDeviceBrand());
    }

    public void init(Application application) {
        HMSAgent.init(application);
    }

    public void init(Activity activity) {
        HMSAgent.init(activity);
    }
}
