// Stand-in for the LeCloud SDK's play error feedback (not served): reports are accepted and dropped.
package com.lecloud.sdk.api.feedback;

import android.content.Context;

import java.util.Map;

public class LeFeedBack {
    public static void postPlayError(Context context, Map<String, String> log) {
    }
}
