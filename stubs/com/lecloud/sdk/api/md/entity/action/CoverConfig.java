// Stand-in for a LeCloud activity's cover settings (not served): the stand-in player configuration
// carries no cover, so a cover config holds nothing.
package com.lecloud.sdk.api.md.entity.action;

public class CoverConfig {
    public static CoverConfig fromActionLiveConfig(ActionLiveConfig config) {
        return new CoverConfig();
    }
}
