/*
 * Checks connectivity through the ConnectivityManager's active network.
 */
package com.telratec.catholicprayers.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * Whether the device reports a connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Null means there is no active network, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
