// Stand-in for the LeCloud SDK's domain lookup (not served): a service key's host from the
// project's default host table.
package com.lecloud.sdk.api.domain;

import com.lecloud.sdk.api.config.ServerHostMap;

public class DomainConfig {
    public String getDomain(String key) {
        return ServerHostMap.getDefaultHost(key);
    }
}
