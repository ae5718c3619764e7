// Stand-in for the LeCloud SDK's player config (not served): fixed client values; the stand-in
// server reads neither.
package com.lecloud.sdk.config;

public class LeCloudPlayerConfig {
    private static final LeCloudPlayerConfig INSTANCE = new LeCloudPlayerConfig();

    public static LeCloudPlayerConfig getInstance() {
        return INSTANCE;
    }

    public String getCf() {
        return "android";
    }

    public String getSpf() {
        return "0";
    }
}
