// Stand-in for the LeCloud SDK's request key (not served): the app's package name stands as the
// key; the stand-in server does not check it.
package com.lecloud.sdk.utils;

import android.content.Context;

public class KeyUtils {
    public static String getKey(Context context) {
        return context.getPackageName();
    }
}
