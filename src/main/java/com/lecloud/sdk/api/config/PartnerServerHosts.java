/*
 * Fills the inherited hosts map with partner-domain hosts for each service key, using the same key
 * set as the default map.
 */
package com.lecloud.sdk.api.config;

final class PartnerServerHosts extends ServerHostMap {

    public PartnerServerHosts() {
        // GPC and DEBUG_STATS keep the same hosts as the default map. All other keys point to
        // partner-domain hosts.
        hosts.put("GPC", "api.vendor.example");
        hosts.put("SAAS", "api.mms.vendor-media.partner-tv.example");
        hosts.put("LIVE", "api.live.vendor.partner-tv.example");
        hosts.put("ACTION", "api.live.vendor.partner-tv.example");
        hosts.put("STATS", "stats.vendor-video.partner-tv.example");
        hosts.put("DEBUG_STATS", "develop.bigdata.vendor-video.example");
        hosts.put("ONLINE_PEOPLE", "api.live.vendor.partner-tv.example");
        hosts.put("FEED_BACK_LOG", "log.cdn.vendor.partner-tv.example");
        hosts.put("ACTION_PLAY_CONTROL", "api.live.vendor.partner-tv.example");
        hosts.put("ACTION_COVER_CONFIG", "api.live.vendor.partner-tv.example");
        hosts.put("MARK", "n.mark.vendor-video.partner-tv.example");
    }
}
