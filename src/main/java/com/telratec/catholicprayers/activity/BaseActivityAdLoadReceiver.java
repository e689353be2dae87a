/*
 * Turns an ad status broadcast into a notification on the shared observable. A "status" of 0 sends
 * 0, and anything else, including a missing extra (read as 999), sends 1.
 */
package com.telratec.catholicprayers.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseActivityAdLoadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("status", 999) == 0) {
            BaseActivityObservableObject.getInstance().adStatus(0);
        } else {
            BaseActivityObservableObject.getInstance().adStatus(1);
        }
    }
}
