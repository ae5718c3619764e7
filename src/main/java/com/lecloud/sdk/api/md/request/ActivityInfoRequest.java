/*
 * Requests the player-side details of one activity from the domain configured under "ACTION" and
 * turns the JSON reply into an ActionInfo. It reuses the live play-info request's plumbing but
 * overrides the URL, the query parameters and the parsing. Its input lives in its own args bundle
 * rather than the parent's params, so setParams must be called before buildUrlParameter.
 */
package com.lecloud.sdk.api.md.request;

import android.net.Uri;
import android.os.Bundle;

import com.lecloud.sdk.api.domain.DomainConfig;
import com.lecloud.sdk.api.md.entity.action.ActionInfo;
import com.lecloud.sdk.config.LeCloudPlayerConfig;
import com.lecloud.sdk.utils.KeyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityInfoRequest extends LivePlayInfoRequest {
    protected Bundle args;

    @Override
    public final String getPath() {
        return "rtmp/getActivityInfoForPlayer";
    }

    @Override
    public final void setParams(Bundle bundle) {
        this.args = bundle;
    }

    @Override
    public final Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(new DomainConfig().getDomain("ACTION"));
        // The path is set directly here instead of through getPath, though both give the same
        // value.
        builder.path("rtmp/getActivityInfoForPlayer");
        return builder;
    }

    @Override
    public final Map<String, String> buildUrlParameter() {
        Map<String, String> hashMap = new HashMap();
        // businessline and actionId are read from the bundle; a missing key puts a null value into
        // the map. The key comes from KeyUtils for the application context and goes with keyType
        // 2.
        hashMap.put("p", this.args.getString("businessline"));
        hashMap.put("activityId", this.args.getString("actionId"));
        hashMap.put("ver", "v4");
        hashMap.put("key", KeyUtils.getKey(this.mContext.getApplicationContext()));
        hashMap.put("keyType", "2");
        hashMap.put("cf", LeCloudPlayerConfig.getInstance().getCf());
        hashMap.put("spf", LeCloudPlayerConfig.getInstance().getSpf());
        hashMap.put("pf", "android");
        return hashMap;
    }

    @Override
    public final Object parseData(Object obj) {
        // A null response, or one that is not valid JSON, gives null; a parse error is only
        // printed.
        ActionInfo actionInfo = null;
        if (obj != null) {
            try {
                actionInfo = ActionInfo.fromJson(new JSONObject(String.valueOf(obj)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return actionInfo;
    }
}
