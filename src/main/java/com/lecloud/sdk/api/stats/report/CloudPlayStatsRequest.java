/*
 * Reports a play event to /cloud_pl/ by adding fixed player fields and the current time to the
 * shared stats parameters; the response is ignored because parseData returns null.
 */
package com.lecloud.sdk.api.stats.report;

import android.content.Context;

import java.util.Map;

public final class CloudPlayStatsRequest extends BaseStatsRequest {
    @Override
    public final Object parseData(Object data) {
        return null;
    }

    public CloudPlayStatsRequest(Context context) {
        super(context);
    }

    @Override
    public final Map<String, String> buildUrlParameter() {
        Map<String, String> buildUrlParameter = super.buildUrlParameter();
        buildUrlParameter.put("pv", "4.2.0");
        buildUrlParameter.put("pcode", "-");
        buildUrlParameter.put("prl", "0");
        buildUrlParameter.put("ctime", "" + System.currentTimeMillis());
        buildUrlParameter.put("ipt", "0");
        buildUrlParameter.put("owner", "1");
        // Requires setExtraParams beforehand, as putAll needs a non-null map; a caller pcode given
        // here replaces the "-" default.
        buildUrlParameter.putAll(this.extraParams);
        return buildUrlParameter;
    }

    @Override
    public final String getPath() {
        return "/cloud_pl/";
    }
}
