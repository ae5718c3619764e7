// Stand-in for the LeCloud SDK's screen info (not served): screen width and height in pixels.
package com.lecloud.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

public class ScreenUtils {
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<Integer, Integer>(metrics.widthPixels, metrics.heightPixels);
    }
}
