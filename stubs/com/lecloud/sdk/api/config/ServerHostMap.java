// Stand-in for the LeCloud SDK's server host table base (not served): each table fills hosts by
// service key; the default table (DefaultServerHosts) is the one in use.
package com.lecloud.sdk.api.config;

import java.util.HashMap;
import java.util.Map;

public abstract class ServerHostMap {
    protected Map<String, String> hosts = new HashMap<String, String>();

    /** The default table's host for a service key such as "GPC" or "ACTION". */
    public static String getDefaultHost(String key) {
        return new DefaultServerHosts().hosts.get(key);
    }
}
