/*
 * Fetches the player configuration for one activity from the domain configured under
 * "ACTION_COVER_CONFIG" and parses the reply into an ActionLiveConfig. setActivityId must be
 * called before buildUrlParameter, because that id is sent as the activityId query parameter along
 * with the device IP, lientType 3 and version v4. No extra client or header parameters are added.
 */
package com.lecloud.sdk.api.md.request;

import android.net.Uri;

import com.lecloud.sdk.api.domain.DomainConfig;
import com.lecloud.sdk.api.md.entity.action.ActionLiveConfig;
import com.lecloud.sdk.http.request.HttpRequest;
import com.letvcloud.cmf.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CoverConfigRequest extends HttpRequest {
    private String activityId;

    public final void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public final Map<String, String> buildHttpClientParameter() {
        return new HashMap();
    }

    @Override
    public final Map<String, String> buildHttpHeadParameter() {
        return new HashMap();
    }

    @Override
    public final Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(new DomainConfig().getDomain("ACTION_COVER_CONFIG"));
        builder.path("rtmp/getPlayerConfigeration");
        return builder;
    }

    @Override
    public final Map<String, String> buildUrlParameter() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("activityId", this.activityId);
        hashMap.put("ip", NetworkUtils.getIP());
        hashMap.put("lientType", "3");
        hashMap.put("ver", "v4");
        return hashMap;
    }

    @Override
    public final Object parseData(Object obj) {
        // Any exception while parsing, not only a JSON error, is caught and gives null, as a null
        // response does.
        ActionLiveConfig actionLiveConfig = null;
        if (obj != null) {
            try {
                actionLiveConfig = ActionLiveConfig.fromJson(new JSONObject(String.valueOf(obj)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return actionLiveConfig;
    }
}
