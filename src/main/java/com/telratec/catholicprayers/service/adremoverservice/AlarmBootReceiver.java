package com.telratec.catholicprayers.service.adremoverservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled while the ad-removal reminder is scheduled: alarms do not survive a reboot, so it sets
 * the reminder again.
 */
public class AlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            NotificationHelper.scheduleRepeatingRTCNotification(context, "", "");
        }
    }
}
