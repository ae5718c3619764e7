/*
 * Reads the active network from ConnectivityManager, both for connection checks such as the one in
 * DLManager.dlStart and for detecting Wi-Fi.
 */
package com.yr.byb.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class IntentUtil {

    public static boolean isConnect(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network (null) counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型："WIFI", or "" for any other (the callers only check for "WIFI").
     */
    public static String GetNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Checks only the network's type, not whether it is connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "";
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
