/*
 * Builds an http feedback-log request to /sdk/epl on the host HostResolver gives for
 * FEED_BACK_LOG. It uses its own small fixed parameter set rather than the shared stats fields,
 * plus whatever map setExtraParams supplied. Header and client parameter maps are empty, and
 * parseData returns null, so any response body is dropped.
 */
package com.lecloud.sdk.api.stats.report;

import android.content.Context;
import android.net.Uri;

import com.lecloud.sdk.api.host.HostResolver;
import com.lecloud.sdk.http.request.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public final class FeedbackLogRequest extends HttpRequest {
    protected Map<String, String> extraParams;

    public FeedbackLogRequest(Context context, String url, String method) {
        super(context, url, method);
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final Map<String, String> buildHttpClientParameter() {
        return new HashMap();
    }

    @Override
    public final Object parseData(Object data) {
        return null;
    }

    @Override
    public final Map<String, String> buildHttpHeadParameter() {
        return new HashMap();
    }

    @Override
    public final Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(new HostResolver().getHost("FEED_BACK_LOG"));
        builder.path("/sdk/epl");
        return builder;
    }

    @Override
    public final Map<String, String> buildUrlParameter() {
        Map<String, String> map = new HashMap();
        map.put("ver", "1.0");
        map.put("p3", "android");
        // Sends the host app's package name.
        map.put("leid", this.mContext.getPackageName());
        map.put("pver", "4.2.0");
        map.put("mtype", "cloud");
        map.put("type", "1");
        // setExtraParams must run before this, since putAll needs a non-null map; caller entries
        // override same-named fixed ones, e.g. a given type replaces "1".
        map.putAll(this.extraParams);
        return map;
    }
}
