/*
 * Collects the shared query parameters for stats reports, such as device identifiers, network
 * type, OS and screen size. It also builds an http URL whose host comes from HostResolver and
 * whose path each subclass supplies through getPath. Subclasses call super.buildUrlParameter and
 * add their own keys on top, usually finishing with the map set through setExtraParams. Header and
 * client parameter maps stay empty.
 */
package com.lecloud.sdk.api.stats.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import com.lecloud.sdk.api.host.HostResolver;
import com.lecloud.sdk.http.request.HttpRequest;
import com.lecloud.sdk.utils.DeviceUtils;
import com.lecloud.sdk.utils.ScreenUtils;
import com.letvcloud.cmf.CmfHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseStatsRequest extends HttpRequest {
    /**
     * Caller-supplied keys, null until setExtraParams is called; subclasses merge it last, so its
     * entries override any earlier key with the same name.
     */
    protected Map<String, String> extraParams;

    public abstract String getPath();

    public BaseStatsRequest(Context context) {
        setContext(context);
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public Map<String, String> buildUrlParameter() {
        // Stays null when there is no connectivity service or no active network, so "nt" is then
        // stored with a null value.
        String networkType = null;
        Map map = new HashMap();
        map.put("ver", "3.0.5");
        map.put("p1", "3");
        map.put("p2", "32");
        map.put("p3", "322");
        map.put("auid", DeviceUtils.getAuid(this.mContext));
        ConnectivityManager connectivityManager = (ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Only a mobile connection reports "3G"; every other connected type counts as wifi
                if (ConnectivityManager.TYPE_WIFI != activeNetworkInfo.getType() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkType = "3G";
                } else {
                    networkType = "wifi";
                }
            }
        }
        map.put("nt", networkType);
        // A fresh Math.random() value in [0, 1) as text, so two otherwise equal requests still
        // differ.
        map.put("r", new StringBuilder(String.valueOf(Math.random())).toString());
        Pair screenSize = ScreenUtils.getScreenSize(this.mContext);
        map.put("mac", DeviceUtils.getMacAddress(this.mContext));
        map.put("os", "android");
        map.put("osv", Build.VERSION.RELEASE);
        map.put("app", "4.2.0");
        map.put("bd", DeviceUtils.getBrand());
        map.put("xh", DeviceUtils.getModel());
        // Screen size written as first_second from the pair, e.g. 1080 and 1920 give 1080_1920.
        map.put("ro", screenSize.first + "_" + screenSize.second);
        map.put("cdev", CmfHelper.getInstance().getCdeVersion());
        map.put("caid", "600");
        return map;
    }

    @Override
    public Map<String, String> buildHttpHeadParameter() {
        return new HashMap();
    }

    @Override
    public Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(new HostResolver().getHost("STATS"));
        String path = getPath();
        // With a null path the builder keeps no path, leaving only the scheme and host.
        if (path != null) {
            builder.path(path);
        }
        return builder;
    }

    @Override
    public Map<String, String> buildHttpClientParameter() {
        return new HashMap();
    }
}
