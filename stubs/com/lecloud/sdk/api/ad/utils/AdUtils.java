// Stand-in for the LeCloud SDK's ad helpers (not served): the user agent the ad library is given.
package com.lecloud.sdk.api.ad.utils;

import android.content.Context;
import android.os.Build;

public class AdUtils {
    public static String getUA(Context context) {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }
}
