// Stand-in for a LeCloud activity's player configuration (not served), parsed from the cover config
// answer {"personNumStatus":1}: 1 shows the online people count.
package com.lecloud.sdk.api.md.entity.action;

import org.json.JSONObject;

public class ActionLiveConfig {
    private int personNumStatus;

    public static ActionLiveConfig fromJson(JSONObject json) {
        ActionLiveConfig config = new ActionLiveConfig();
        config.personNumStatus = json.optInt("personNumStatus");
        return config;
    }

    public int getPersonNumStatus() {
        return personNumStatus;
    }
}
