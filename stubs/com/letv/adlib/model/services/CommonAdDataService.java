// Stand-in for the Letv ad library's ad service (no ad service here): initialising does nothing and
// every ad request answers an empty list: no ads.
package com.letv.adlib.model.services;

import android.content.Context;

import com.letv.adlib.sdk.types.AdElementMime;
import com.letv.adlib.sdk.types.ArkAdReqParam;

import java.util.ArrayList;

public class CommonAdDataService {
    public static void initAd(Context context, boolean debug, boolean showLog, int platform, String userAgent,
                              String p1, String p2, String p3, String versionName, String extra) {
    }

    public static ArrayList<AdElementMime> getAdData(ArkAdReqParam param) {
        return new ArrayList<AdElementMime>();
    }
}
