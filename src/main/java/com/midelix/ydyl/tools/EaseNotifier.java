package com.midelix.ydyl.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.midelix.ydyl.R;
import com.midelix.ydyl.activity.MainActivity;
import com.tencent.TIMConversationType;

/**
 * Shows the status-bar notification for a new IM message while the app is in the background.
 * Each conversation has one notification, replaced by its next message; a tap opens its chat.
 */
public class EaseNotifier {
    private static final String CHANNEL_ID = "im_message";
    private final Context appContext;
    private final NotificationManager notificationManager;

    public EaseNotifier(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification needs a channel; creating an existing one again is a no-op.
        if (Build.VERSION.SDK_INT >= 26) {
            // IMPORTANCE_HIGH lets the notification pop up. Once a channel exists, creating it
            // again does not change its importance.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * @param title    the sender's name, shown as the title
     * @param content  the message summary
     * @param identify the sender's id; one notification per id
     * @param name     the sender's name, put before the text in group messages
     * @param type     C2C or Group
     */
    public void onNewMesgNotifation(String title, String content, String identify, String name, TIMConversationType type) {
        // String.valueOf turns a null id into "null", so an id is always produced. Equal ids share
        // one notification and one PendingIntent.
        int notifyId = String.valueOf(identify).hashCode();
        // A tap opens the chat through MainActivity.onNewIntent (actionType "1"; 1 C2C, 2 group).
        Intent intent = new Intent(appContext, MainActivity.class);
        intent.putExtra("actionType", "1");
        intent.putExtra("senderUid", identify);
        intent.putExtra("senderName", title);
        intent.putExtra("conversationType", type == TIMConversationType.Group ? 2 : 1);
        // NEW_TASK is needed because appContext may not be an Activity. CLEAR_TOP with SINGLE_TOP
        // reuses a running MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT puts this message's extras on the conversation's existing PendingIntent.
        // FLAG_IMMUTABLE exists from API 23 and is required from Android 12.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // notifyId as the request code keeps each conversation's PendingIntent apart. Otherwise,
        // intents differing only in extras would share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, notifyId, intent, flags);
        String text = type == TIMConversationType.Group ? name + ": " + content : content;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(title + ": " + content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);
        notificationManager.notify(notifyId, builder.build());
    }
}
