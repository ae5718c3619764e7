// Stand-in for the Letv ad library's ad request parameters (no ad service here).
package com.letv.adlib.sdk.types;

import com.letv.adlib.sdk.utils.IPlayerStatusDelegate;

import java.util.HashMap;

public class ArkAdReqParam {
    public String arkId;
    public String ext;
    public String streamId;
    public String uuid;
    public String vlen;
    public String vid;
    public HashMap<String, String> dynamicParams;
    public LetvAdZoneType adZoneType;
    public AdReqType adReqType;
    public IPlayerStatusDelegate iPlayerStatusDelegate;

    public enum LetvAdZoneType {
        PREROLL
    }

    public enum AdReqType {
        REQ_Vod, REQ_Live, REQ_Loop, REQ_Offline
    }
}
