// Stand-in for the LeCloud SDK's host resolver (not served): a service key's host from the
// project's default host table.
package com.lecloud.sdk.api.host;

import com.lecloud.sdk.api.config.ServerHostMap;

public class HostResolver {
    public String getHost(String key) {
        return ServerHostMap.getDefaultHost(key);
    }
}
