/*
 * Turns a broadcast's integer "status" extra into a download status on the shared
 * ObservableObject, where 0 passes through and anything else becomes 1.
 */
package com.telratec.catholicprayers.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyDownloadReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context ctxt, Intent intent) {
		// A missing extra defaults to 999, which is not 0, so it is reported as status 1.
		int status=intent.getIntExtra("status",999);
		if(status == 0){
			ObservableObject.getInstance().downloadStatus(0);
		}else{
			ObservableObject.getInstance().downloadStatus(1);
		}

	}
}
