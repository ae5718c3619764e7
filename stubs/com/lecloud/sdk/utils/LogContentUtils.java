// Stand-in for the LeCloud SDK's feedback log text (not served): the error bundle's and the play
// bundle's entries as "key=value" lines.
package com.lecloud.sdk.utils;

import android.os.Bundle;

public class LogContentUtils {
    public static String buildLogContent(Bundle error, Bundle play) {
        StringBuilder content = new StringBuilder();
        for (Bundle bundle : new Bundle[]{error, play}) {
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    content.append(key).append('=').append(bundle.get(key)).append('\n');
                }
            }
        }
        return content.toString();
    }
}
