/* Stand-in for the Aliyun push SDK (vendor push channel, not served here): a local push service that
 * registers at once with a device id made on this device and keeps the bound phone number; no message
 * arrives from a server, a payload can be handed to the intent service as the "content" extra. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {
        private Context context;
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private String phoneNumber;
        private Class<? extends AliyunMessageIntentService> serviceClass;

        @Override
        public void setDebug(boolean debug) {
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            this.context = context.getApplicationContext();
            callback.onSuccess(deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass) {
            this.serviceClass = serviceClass;
        }

        @Override
        public void bindPhoneNumber(String phoneNumber, CommonCallback callback) {
            this.phoneNumber = phoneNumber;
            callback.onSuccess(phoneNumber);
        }

        @Override
        public void unbindPhoneNumber(CommonCallback callback) {
            phoneNumber = null;
            callback.onSuccess(null);
        }
    }
}
