/*
 * Sends environment details to /env/, adding the value from SystemInfoUtils.getCsInfo, the current
 * Wi-Fi SSID and placeholder lo and la fields to the shared stats parameters.
 */
package com.lecloud.sdk.api.stats.report;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lecloud.sdk.utils.SystemInfoUtils;

import java.util.Map;

public final class EnvStatsRequest extends BaseStatsRequest {
    @Override
    public final Object parseData(Object obj) {
        return null;
    }

    public EnvStatsRequest(Context context) {
        super(context);
    }

    @Override
    public final String getPath() {
        return "/env/";
    }

    @Override
    public final Map<String, String> buildUrlParameter() {
        Map<String, String> buildUrlParameter = super.buildUrlParameter();
        buildUrlParameter.put("src", "pl");
        // If getCsInfo throws, the stack trace is printed and the request goes on without a "cs"
        // key.
        try {
            buildUrlParameter.put("cs", SystemInfoUtils.getCsInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WifiInfo connectionInfo = ((WifiManager) this.mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // Null connection info becomes an empty SSID, and double quotes are stripped, so
        // "\"home\"" is sent as home.
        buildUrlParameter.put("ssid", (connectionInfo != null ? connectionInfo.getSSID() : "").replaceAll("\"", ""));
        buildUrlParameter.put("lo", "-");
        buildUrlParameter.put("la", "-");
        buildUrlParameter.putAll(this.extraParams);
        return buildUrlParameter;
    }
}
