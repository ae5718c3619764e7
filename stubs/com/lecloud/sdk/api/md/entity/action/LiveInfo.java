// Stand-in for one live (camera position) of a LeCloud activity (not served): its live id and its
// play type (2 = HLS, 1 = RTMP, as LivePlayInfoRequest sends them).
package com.lecloud.sdk.api.md.entity.action;

import org.json.JSONObject;

public class LiveInfo {
    private final String liveId;
    private final int playType;

    LiveInfo(JSONObject json) {
        this.liveId = json.optString("liveId");
        this.playType = json.optInt("playType");
    }

    public String getLiveId() {
        return liveId;
    }

    public boolean playTypeHls() {
        return playType == 2;
    }
}
