/*
 * Fills the inherited hosts map with the default host for each service key. LIVE, ACTION,
 * ONLINE_PEOPLE, ACTION_PLAY_CONTROL and ACTION_COVER_CONFIG all share one live API host, so
 * changing that host means editing all five entries.
 */
package com.lecloud.sdk.api.config;

final class DefaultServerHosts extends ServerHostMap {
    public DefaultServerHosts() {
        hosts.put("GPC", "api.vendor.example");
        hosts.put("SAAS", "api.mms.vendor-media.example");
        hosts.put("LIVE", "api.live.vendor.example");
        hosts.put("ACTION", "api.live.vendor.example");
        hosts.put("STATS", "stats.vendor-video.example");
        hosts.put("DEBUG_STATS", "develop.bigdata.vendor-video.example");
        hosts.put("ONLINE_PEOPLE", "api.live.vendor.example");
        hosts.put("FEED_BACK_LOG", "log.cdn.vendor.example");
        hosts.put("ACTION_PLAY_CONTROL", "api.live.vendor.example");
        hosts.put("ACTION_COVER_CONFIG", "api.live.vendor.example");
        hosts.put("MARK", "n.mark.vendor-video.example");
    }
}
