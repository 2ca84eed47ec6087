/* Stand-in for EaseUI (its served UI kit is AndroidX): tells the user of a new chat message by a status-bar notification with the message digest. */
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseNotifier {
    private static final String CHANNEL_ID = "chat";
    private final Context context;
    private final NotificationManager manager;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Posts a notification on every call, with no sound or vibration, while EaseUI's notifier also
     * vibrates and plays a tone.
     */
    public void onNewMsg(EMMessage message) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(String.valueOf(message.getFrom()))
                .setContentText(EaseCommonUtils.getMessageDigest(message, context))
                .setAutoCancel(true);
        manager.notify(message.conversationId() == null ? 0 : message.conversationId().hashCode(), builder.build());
    }
}
