// Stand-in for the LeCloud SDK's on-demand video info request (not served): a GET to the "GPC" host
// at /gpc/vod/playInfo with the user id (uu), the video id (vu) and the timestamp (ran) from the
// media data params; the answer is parsed into a Video.
package com.lecloud.sdk.api.md.request;

import android.net.Uri;
import android.os.Bundle;

import com.lecloud.sdk.api.domain.DomainConfig;
import com.lecloud.sdk.api.md.entity.vod.cloud.Video;
import com.lecloud.sdk.http.request.HttpRequest;
import com.lecloud.sdk.utils.KeyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class VodInfoRequest extends HttpRequest {
    private Bundle params;

    public void setParams(Bundle params) {
        this.params = params;
    }

    @Override
    public Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(new DomainConfig().getDomain("GPC"));
        builder.path("/gpc/vod/playInfo");
        return builder;
    }

    @Override
    public Map<String, String> buildUrlParameter() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uu", params.getString("uuid"));
        map.put("vu", params.getString("vuid"));
        map.put("ran", params.getString("ran"));
        map.put("key", KeyUtils.getKey(mContext.getApplicationContext()));
        map.put("pf", "android");
        return map;
    }

    @Override
    public Object parseData(Object data) {
        if (data != null) {
            try {
                return Video.fromJson(new JSONObject(String.valueOf(data)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
