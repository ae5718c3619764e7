// Stand-in for the LeCloud SDK's play time reporting (not served): reports are accepted and dropped.
package com.lecloud.sdk.api.playtime;

import android.content.Context;

public class PlayTimeReporter {
    public PlayTimeReporter(Context context) {
    }

    public void setContentId(String contentId) {
    }

    public void reportStart(long durationSeconds, long positionSeconds) {
    }

    public void reportStop(long durationSeconds, long positionSeconds) {
    }
}
