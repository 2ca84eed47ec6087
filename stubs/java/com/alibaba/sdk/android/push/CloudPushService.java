/* Stand-in for the Aliyun push SDK (vendor push channel, not served here): the push service the app registers with. */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setDebug(boolean debug);

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass);

    void bindPhoneNumber(String phoneNumber, CommonCallback callback);

    void unbindPhoneNumber(CommonCallback callback);
}
