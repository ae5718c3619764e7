// Stand-in for one play URL of a LeCloud on-demand video (not served): its rate type ("vtype") and
// its Base64-encoded URL ("main_url").
package com.lecloud.sdk.api.md.entity.vod.cloud;

import org.json.JSONObject;

public class MediaEntity {
    private final String vtype;
    private final String mainUrl;

    MediaEntity(JSONObject json) {
        this.vtype = json.optString("vtype");
        this.mainUrl = json.optString("main_url");
    }

    public String getVtype() {
        return vtype;
    }

    public String getMain_url() {
        return mainUrl;
    }
}
