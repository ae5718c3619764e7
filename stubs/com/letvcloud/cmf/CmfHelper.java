// Stand-in for the LeCloud CDE (P2P delivery engine) helper (not served): no engine runs here, so
// its version is "0".
package com.letvcloud.cmf;

public class CmfHelper {
    private static final CmfHelper INSTANCE = new CmfHelper();

    public static CmfHelper getInstance() {
        return INSTANCE;
    }

    public String getCdeVersion() {
        return "0";
    }
}
