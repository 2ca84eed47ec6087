package com.telvavan.app.push;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;
import com.telvavan.app.utils.SystemUtil;

/**
 * 华为推送: wraps the HMS Agent, used on Huawei phones only.
 */
public class HuaweiPushManager {

    private static HuaweiPushManager instance;

    public static HuaweiPushManager getInstance() {
        if (instance == null) {
            synchronized (HuaweiPushManager.class) {
                if (instance == null) {
                    instance = new HuaweiPushManager();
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
