/*
 * Builds the reminder from the alarm's title and text extras and posts it under one fixed id, so a
 * new reminder replaces one still shown. The notification manager comes from the helper shared
 * with push messages, which is also handed the builder.
 */
package com.telratec.catholicprayers.service.adremoverservice;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.AboutUsPop;
import com.telratec.catholicprayers.fcm.MyAndroidFirebaseMsgService;

/**
 * The ad-removal reminder's alarm: posts a notification that opens AboutUsPop straight into the
 * purchase. An empty title or text falls back to the reminder's own.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Used both as the notification id and as the PendingIntent's request code.
     */
    private static final int NOTIFICATION_ID = 200;

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(NotificationHelper.EXTRA_TITLE);
        String text = intent.getStringExtra(NotificationHelper.EXTRA_TEXT);
        // The receiver's context is not an activity, so the activity must be started in a new
        // task.
        Intent aboutIntent = new Intent(context, AboutUsPop.class)
                .putExtra("adRemover", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With the same request code and FLAG_UPDATE_CURRENT, each alarm reuses one PendingIntent
        // and refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, aboutIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.ad_reminder_title) : title)
                .setContentText(TextUtils.isEmpty(text) ? context.getString(R.string.ad_reminder_text) : text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = MyAndroidFirebaseMsgService.getNotificationManager(builder,
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Reusing the fixed id replaces the earlier notification instead of adding another.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
