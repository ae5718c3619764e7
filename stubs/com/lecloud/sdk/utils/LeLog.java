// Stand-in for the LeCloud SDK's logger (not served): writes to android.util.Log.
package com.lecloud.sdk.utils;

import android.util.Log;

public class LeLog {
    public static void ePrint(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void dPrint(String tag, String msg) {
        Log.d(tag, msg);
    }
}
