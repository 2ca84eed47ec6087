/*
 * Application entry point that sets up, in order: multidex, a static instance, activity tracking,
 * push delivery, image viewing, crash reporting and a connectivity receiver. Push setup always
 * starts the cloud channel, which first creates the notification channel on API 26 and later, and
 * then picks at most one vendor channel by device brand. Successful cloud registration is
 * published on the event bus as a DataMap. ActivityTracker keeps AppManager's activity list, which
 * BaseMvpActivity reads.
 */
package com.telvavan.app.base;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.telvavan.app.config.AppConfig;
import com.telvavan.app.push.HuaweiPushManager;
import com.telvavan.app.push.cloudpush.MyMessageIntentService;
import com.telvavan.app.receiver.NetworkChangeReceiver;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.third.em.domain.TopUser;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.SystemUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwsApplication extends MultiDexApplication {

    private NetworkChangeReceiver networkReceiver;

    /**
     * Set at the start of onCreate, so getInstance() returns null until the application has been
     * created.
     */
    private static SwsApplication instance;

    /**
     * Captured from getFilesDir() in onCreate and null before then.
     */
    private File filesDir;//应用文件目录

    public static SwsApplication getInstance() {
        return instance;
    }

    /**
     * Conversations pinned to the top of the chat list, by conversation id.
     */
    private final Map<String, TopUser> topUserMap = new HashMap<>();

    public Map<String, TopUser> getTopUserMap() {
        return topUserMap;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files have to be installed here, before onCreate or any code that loads
        // classes from them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initPushSdk passes getInstance() to HuaweiPushManager on Huawei
        // devices.
        instance = this;
        // Because this is registered before anything else, every activity created afterwards
        // passes through ActivityTracker into AppManager.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        filesDir = getFilesDir();
        MultiDex.install(this);
        initPushSdk();
        // 7.0及以上系统使用空的VmPolicy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        BigImageViewer.initialize(FrescoImageLoader.with(this));
        // The last argument is AppConfig's debug flag, which AppConfig keeps at true.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppConfig.getInstance().isDebugEnabled());
        registerNetworkReceiver();
    }

    private void initPushSdk() {
        // Only IllegalArgumentException is caught. Any other exception from a push SDK escapes
        // onCreate.
        try {
            initCloudPush(this);
            String deviceBrand = SystemUtil.getDeviceBrand();
            Log.e("SwsApplication", "initPushSdk:  deviceBrand == " + deviceBrand);
            // Brands are compared ignoring case, so "xiaomi" and "XIAOMI" both take the Xiaomi
            // branch. A brand that matches none of these keeps only the cloud channel.
            if ("HUAWEI".equalsIgnoreCase(deviceBrand)) {
                HuaweiPushManager.getInstance().init(SwsApplication.getInstance());//华为推送
            } else if ("Xiaomi".equalsIgnoreCase(deviceBrand)) {
                MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); //小米
            } else if ("vivo".equalsIgnoreCase(deviceBrand)) {
                // initialize() is called before turnOnPush(), and the state passed to the listener
                // is ignored.
                PushClient.getInstance(getApplicationContext()).initialize();
                PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                    }
                });
            } else if ("Meizu".equalsIgnoreCase(deviceBrand)) {
                PushManager.register(getApplicationContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            } else if ("Oppo".equalsIgnoreCase(deviceBrand)) {
                // Every callback method is empty, so none of the results reported to them is used.
                com.coloros.mcssdk.PushManager.getInstance().register(getApplicationContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new PushCallback() {
                    @Override
                    public void onRegister(int i, String s) {

                    }

                    @Override
                    public void onUnRegister(int i) {

                    }

                    @Override
                    public void onSetPushTime(int i, String s) {

                    }

                    @Override
                    public void onGetPushStatus(int i, int i1) {

                    }

                    @Override
                    public void onGetNotificationStatus(int i, int i1) {

                    }

                    @Override
                    public void onSetAliases(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onGetAliases(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onUnsetAliases(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onSetUserAccounts(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onGetUserAccounts(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onUnsetUserAccounts(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onSetTags(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onGetTags(int i, List<SubscribeResult> list) {

                    }

                    @Override
                    public void onUnsetTags(int i, List<SubscribeResult> list) {

                    }
                });
            }
            // These lines query every vendor SDK whichever branch ran above, including SDKs that
            // were not registered on this device.
            Log.e("SwsApplication", "魅族推送deviceId===== " + MzSystemUtils.getDeviceId(getApplicationContext()));
            Log.e("SwsApplication", "小米推送regId===== " + MiPushClient.getRegId(getApplicationContext()));
            Log.e("SwsApplication", "VIVO推送regId===== " + PushClient.getInstance(getApplicationContext()).getRegId());
            Log.e("SwsApplication", "oppo推送regId===== " + com.coloros.mcssdk.PushManager.getInstance().getRegisterID());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudPush(Context context) {
        // 创建Notification Channel
        createNotificationChannel();

        // The factory is initialized before getCloudPushService() is asked for the service used
        // below.
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setDebug(AppConfig.getInstance().isDebugEnabled());
        // The result comes back through this callback. Success logs the device id and passes a
        // DataMap named ACTION_CLOUD_PUSH_INIT_SUCCESS to EventBus.getDefault().postSticky, so the main screen, opened later, still gets it. Failure is only logged
        // and is not retried.
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("SwsApplication", "init cloudchannel success=== DeviceId ====" + pushService.getDeviceId());
                DataMap dataMap = new DataMap("ACTION_CLOUD_PUSH_INIT_SUCCESS");
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(dataMap);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("SwsApplication", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        // 注册消息到达监听
        pushService.setPushIntentService(MyMessageIntentService.class);
    }


    /**
     * 创建NotificationChannel，使用重要性默认以上通知
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so on older versions this does nothing.
        // Creating a channel whose id already exists does not change that channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String id = "sws_android";
            String name = "效率+";
            String description = "效率+通知";
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as
            // heads-up.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // wait. These nine values give five waits and four vibrations: wait 100, vibrate 200,
            // wait 300, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc() only suggests a collection, and the VM may ignore it.
        System.gc();
    }

    /**
     * 注册网络广播
     */
    private void registerNetworkReceiver() {
        // Apps targeting Android 7.0 or later do not receive CONNECTIVITY_ACTION through a
        // manifest receiver, so it is registered at runtime. Registering on the application keeps
        // the receiver for the life of the process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Adds each created activity to AppManager and passes each destroyed one to finishActivity.
     * The other callbacks do nothing. BaseMvpActivity relies on AppManager's currentActivity to
     * decide which activity reacts to network events.
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getInstance().finishActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

    }

}
