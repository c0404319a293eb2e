/*
 * Builds and posts notifications for push messages. showNotification hands out an id and calls
 * getNotification, which picks a builder by OS version and creates the notification channel once
 * on Android O and later. Every notification's tap goes through getPendingIntent to
 * PushClickReceiver, with the body under "push_data". The channel flag, id counter and last-notify
 * time are static, so they are shared by all callers in the process.
 */
package com.core.lib_common.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.core.lib_common.R;
import com.core.lib_common.push.bean.PushBody;

public class NotifyHelper {
    /**
     * The flag is set before the system call, so the channel is created at most once per process.
     */
    private static boolean notificationChannelCreated = false;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context) {
        if (notificationChannelCreated) {
            return;
        }
        notificationChannelCreated = true;
        // The channel id must match the one getNotificationByOreo passes to its builder, or the
        // notification has no channel to post to.
        NotificationChannel primaryNotificationChannel = new NotificationChannel(PRIMARY_CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT);
        primaryNotificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        getManager(context).createNotificationChannel(primaryNotificationChannel);
    }

    /**
     * showNotification(Context, PushBody) reads this and then increments it, so ids run 0, 1, 2…
     * and start again at 0 in a new process. getPendingIntent reads it after the increment: the
     * first notification gets id 0 and request code 1.
     */
    private static int notify_id = 0;
    private static final String PRIMARY_CHANNEL_ID = "default";

    /**
     * Uptime in ms of the last built notification. Along with the 1500 ms NO_DISTURBING window, it
     * quiets bursts on the pre-O path.
     */
    private static long mLastNotifyTime = 0;
    private static final long NO_DISTURBING = 1500;

    @NonNull
    private static Notification getNotification(Context context, PushBody body) {
        Notification notification;
        // The quiet-window check exists only in the pre-O branch. On O and later, sound and
        // vibration follow the channel settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
            notification = getNotificationByOreo(context, body);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            String title = body.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            builder.setContentIntent(getPendingIntent(context, body))
                    .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                    .setPriority(0)//设置该通知优先级
                    // 将Ongoing设为true 那么notification将不能滑动删除
                    .setOngoing(false)
                    .setSmallIcon(R.mipmap.ic_logo_pure_color)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo_white_red))
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body.getContent());
            // 短时间内连续通知时只闪灯，不响铃不振动
            if (SystemClock.uptimeMillis() - mLastNotifyTime < NO_DISTURBING) {
                // For example, with the last notification at uptime 10000 and this one at 11200,
                // the gap is 1200 < 1500, so this one only lights. Another at 12800 is 1600 after
                // 11200 and gets full defaults.
                builder.setDefaults(Notification.DEFAULT_LIGHTS);
            } else {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            notification = builder.build();
        }
        // This is updated on both paths, so each notification resets the window for the next one,
        // and a steady burst stays quiet.
        mLastNotifyTime = SystemClock.uptimeMillis();
        return notification;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification getNotificationByOreo(Context context, PushBody body) {
        Notification notification;
        // This binds the notification to the channel made in createNotificationChannel. It has no
        // priority or defaults because the channel controls those.
        Notification.Builder builder = new Notification.Builder(context, PRIMARY_CHANNEL_ID);
        String title = body.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        builder.setContentIntent(getPendingIntent(context, body))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo_pure_color)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo_white_red))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body.getContent());
        notification = builder.build();
        return notification;
    }

    public static PendingIntent getPendingIntent(Context context, PushBody body) {
        // The receiver reads the body under the same "push_data" key, so the key must stay
        // identical in both places.
        Intent intent = new Intent(context, PushClickReceiver.class);
        intent.putExtra("push_data", body);
        // Intents that differ only in extras match when the request code is the same, and
        // FLAG_CANCEL_CURRENT then cancels the earlier one. A distinct notify_id per call keeps
        // each notification's click working. Android 12+ (the target SDK) needs a mutability flag.
        return PendingIntent.getBroadcast(context, notify_id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns -1 on null input without using up an id.
     */
    public static int showNotification(Context context, PushBody body) {
        if (body == null || context == null)
            return -1;
        return showNotification(context, body, notify_id++);
    }

    /**
     * Posting with an id that is already showing replaces that notification instead of adding a
     * new one.
     */
    public static int showNotification(Context context, PushBody body, int notifyId) {
        if (body == null || context == null)
            return -1;
        getManager(context).notify(notifyId, getNotification(context, body));
        return notifyId;
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
