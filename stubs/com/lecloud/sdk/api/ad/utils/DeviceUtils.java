// Stand-in for the LeCloud SDK's ad device helper (not served): the device id ad requests carry.
package com.lecloud.sdk.api.ad.utils;

import android.content.Context;

public class DeviceUtils {
    public static String getUuid(Context context) {
        return com.lecloud.sdk.utils.DeviceUtils.getDeviceId(context);
    }
}
