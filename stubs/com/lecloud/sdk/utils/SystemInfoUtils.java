// Stand-in for the LeCloud SDK's system info (not served): "<cpu cores>_<max heap bytes>".
package com.lecloud.sdk.utils;

public class SystemInfoUtils {
    public static String getCsInfo() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.availableProcessors() + "_" + runtime.maxMemory();
    }
}
