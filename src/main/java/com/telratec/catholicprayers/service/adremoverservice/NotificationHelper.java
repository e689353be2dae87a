/*
 * Static helpers for the reminder alarm and the boot receiver. scheduleRepeatingRTCNotification
 * creates a broadcast PendingIntent to AlarmReceiver under request code 100. cancelAlarm looks
 * that PendingIntent up without creating it and cancels both the alarm and the intent. The boot
 * receiver is switched on or off by separate calls, apart from scheduling.
 */
package com.telratec.catholicprayers.service.adremoverservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telratec.catholicprayers.activity.MyApplication;

/**
 * Schedules and clears the ad-removal reminder: a repeating alarm whose AlarmReceiver posts the
 * reminder notification, and AlarmBootReceiver, which sets the alarm again after a reboot while it
 * is enabled.
 */
public class NotificationHelper {

    /**
     * Keys that AlarmReceiver reads; empty values there fall back to the reminder's own strings.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";
    /**
     * Request codes that tell the PendingIntents apart; cancelling must use the same code as
     * scheduling.
     */
    private static final int ALARM_TYPE_RTC = 100;
    private static final int ALARM_TYPE_ELAPSED = 101;

    /**
     * Repeats the reminder once a day, the first time a day from now.
     */
    public static void scheduleRepeatingRTCNotification(Context context, String title, String text) {
        Intent intent = new Intent(context, AlarmReceiver.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with new extras, and scheduling
        // again with it replaces the earlier alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device, and inexact timing lets the system batch alarms: scheduled
        // at 9:00, it first fires near 9:00 the next day.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public static void cancelAlarmRTC() {
        cancelAlarm(ALARM_TYPE_RTC);
    }

    public static void cancelAlarmElapsed() {
        cancelAlarm(ALARM_TYPE_ELAPSED);
    }

    private static void cancelAlarm(int requestCode) {
        // The application instance is used, so it must exist before this is called.
        Context context = MyApplication.getInstance();
        // Intent matching ignores extras, so this finds the alarm whatever title and text it was
        // scheduled with; FLAG_NO_CREATE returns null when there is none.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
        if (alarmIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent);
            // Cancelling the PendingIntent too means a later lookup returns null.
            alarmIntent.cancel();
        }
    }

    public static void enableBootReceiver(Context context) {
        setBootReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableBootReceiver(Context context) {
        setBootReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void setBootReceiverState(Context context, int state) {
        // DONT_KILL_APP keeps the app running while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, AlarmBootReceiver.class),
                state, PackageManager.DONT_KILL_APP);
    }
}
