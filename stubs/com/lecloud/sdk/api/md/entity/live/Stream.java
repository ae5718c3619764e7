// Stand-in for one stream of a LeCloud live (not served): its rate type and stream id.
package com.lecloud.sdk.api.md.entity.live;

import org.json.JSONObject;

public class Stream {
    final String vtype;
    final String streamId;

    Stream(JSONObject json) {
        this.vtype = json.optString("vtype");
        this.streamId = json.optString("streamId");
    }
}
