/*
 * Requests live play information from the domain configured under "LIVE" and decodes the reply
 * into a LiveInfo. The caller passes a Bundle to setParams. buildUrlParameter turns that bundle
 * into query parameters, and buildUrl appends whatever path getPath returns, which subclasses
 * override. parseData unwraps the Base64 payload before parsing. The bundle is the only state, so
 * setParams must come before the parameters are built.
 */
package com.lecloud.sdk.api.md.request;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.lecloud.sdk.api.domain.DomainConfig;
import com.lecloud.sdk.api.md.entity.live.LiveInfo;
import com.lecloud.sdk.http.request.HttpRequest;
import com.lecloud.sdk.utils.KeyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LivePlayInfoRequest extends HttpRequest {
    protected Bundle params;

    // The payload is Base64-encoded in "value"; falls back to the raw object when that field is missing.
    private static String decodeValue(JSONObject jSONObject) {
        String decoded;
        try {
            // getString throws when "value" is absent, and a Base64 decoding failure also throws.
            // Either way control goes to the catch and the whole object becomes the payload. So a
            // wrapper with a "value" field yields the decoded text, while any other object is
            // parsed as it stands.
            String value = jSONObject.getString("value");
            if (value != null) {
                // The decoded bytes become text using the platform default charset.
                decoded = new String(Base64.decode(value, Base64.DEFAULT));
            } else {
                decoded = null;
            }
        } catch (Exception e) {
            decoded = jSONObject.toString();
        }
        return decoded;
    }

    public String getPath() {
        return "/v3/rtmp/rtmplive/playInfo";
    }

    public void setParams(Bundle bundle) {
        this.params = bundle;
    }

    @Override
    public Map<String, String> buildHttpClientParameter() {
        return new HashMap();
    }

    @Override
    public Map<String, String> buildHttpHeadParameter() {
        return new HashMap();
    }

    @Override
    public Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(new DomainConfig().getDomain("LIVE"));
        String path = getPath();
        // A null path from an overriding getPath leaves the URL with no path.
        if (path != null) {
            builder.path(path);
        }
        return builder;
    }

    @Override
    public Map<String, String> buildUrlParameter() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("p", this.params.getString("businessline"));
        // usehls true gives playType 2; false or missing gives 1.
        hashMap.put("playType", String.valueOf(this.params.getBoolean("usehls") ? 2 : 1));
        hashMap.put("key", KeyUtils.getKey(this.mContext.getApplicationContext()));
        hashMap.put("keyType", "2");
        // liveid wins over streamid; when both are empty, no id is sent.
        if (!TextUtils.isEmpty(this.params.getString("liveid"))) {
            hashMap.put("liveId", this.params.getString("liveid"));
        } else if (!TextUtils.isEmpty(this.params.getString("streamid"))) {
            hashMap.put("streamId", this.params.getString("streamid"));
        }
        hashMap.put("pu", this.params.getString("pu"));
        // isLetv is added only when set, and is left out otherwise rather than sent as 0.
        if (this.params.getBoolean("isletv")) {
            hashMap.put("isLetv", "1");
        }
        return hashMap;
    }

    @Override
    public Object parseData(Object obj) {
        LiveInfo liveInfo = null;
        if (obj != null) {
            try {
                // The text is parsed twice: first as the wrapper object, then as the decoded
                // payload. Any failure in either step gives null.
                liveInfo = LiveInfo.fromJson(new JSONObject(decodeValue(new JSONObject(String.valueOf(obj)))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return liveInfo;
    }
}
