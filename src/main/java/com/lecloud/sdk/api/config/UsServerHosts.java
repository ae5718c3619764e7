/*
 * Fills the inherited hosts map with the same keys as the default map. Only the SAAS and STATS
 * hosts differ from it.
 */
package com.lecloud.sdk.api.config;

final class UsServerHosts extends ServerHostMap  {

    public UsServerHosts() {
        hosts.put("GPC", "api.vendor.example");
		// This entry and STATS are the only ones that differ from the default set.
		hosts.put("SAAS", "api.usmms.vendor-media.example");
        hosts.put("LIVE", "api.live.vendor.example");
        hosts.put("ACTION", "api.live.vendor.example");
        hosts.put("STATS", "stats.us.vendor-video.example");
		hosts.put("DEBUG_STATS", "develop.bigdata.vendor-video.example");
		hosts.put("ONLINE_PEOPLE", "api.live.vendor.example");
		hosts.put("FEED_BACK_LOG", "log.cdn.vendor.example");
		hosts.put("ACTION_PLAY_CONTROL", "api.live.vendor.example");
		hosts.put("ACTION_COVER_CONFIG", "api.live.vendor.example");
        hosts.put("MARK", "n.mark.vendor-video.example");
    }
}
