/*
 * Fills an ArkAdReqParam from the ad context and passes it to CommonAdDataService.getAdData,
 * returning that result from doInBackground. setAdContext must be called before the task runs,
 * because every request field is read from adContext with no null check. The player status
 * delegate is optional and is attached only when it has been set.
 */
package com.lecloud.sdk.api.ad.request;

import android.provider.Settings;

import com.lecloud.sdk.api.ad.ILeTvAdContext;
import com.lecloud.sdk.api.ad.utils.DeviceUtils;
import com.letv.adlib.model.services.CommonAdDataService;
import com.letv.adlib.sdk.types.ArkAdReqParam;
import com.letv.adlib.sdk.utils.IPlayerStatusDelegate;

import java.util.HashMap;

/**
 * 请求广告服务
 */
public final class AdRequestTask extends AdRequestTaskBase {

    private ILeTvAdContext adContext;
    private IPlayerStatusDelegate playerStatusDelegate;

    public final void setAdContext(ILeTvAdContext adContext) {
        this.adContext = adContext;
    }

    public final void setPlayerStatusDelegate(IPlayerStatusDelegate iPlayerStatusDelegate) {
        this.playerStatusDelegate = iPlayerStatusDelegate;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        ArkAdReqParam reqParam = new ArkAdReqParam();

        reqParam.arkId = adContext.getArkId();
        reqParam.ext = adContext.getExt();
        reqParam.streamId = adContext.getSid();
        String uuid = DeviceUtils.getUuid(adContext.getContext());
        // A missing or empty uuid is sent as "-". Otherwise spaces become underscores, so "ab cd"
        // is sent as "ab_cd".
        reqParam.uuid = uuid != null && uuid.length() > 0 ? uuid.replace(" ", "_") : "-";

        reqParam.vlen = adContext.getVlen();
        reqParam.vid = adContext.getVid();
        reqParam.dynamicParams = new HashMap<String, String>();
        reqParam.dynamicParams.put("androidId", Settings.Secure.getString(adContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        // The zone is always preroll, whatever the request type.
        reqParam.adZoneType = ArkAdReqParam.LetvAdZoneType.PREROLL;
        // Codes 1 to 4 map to vod, live, loop and offline. Any other value, 0 included, falls back
        // to vod.
        switch (adContext.getAdReqType()) {
            case 1:
                reqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Vod;
                break;
            case 2:
                reqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Live;
                break;
            case 3:
                reqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Loop;
                break;
            case 4:
                reqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Offline;
                break;
            default:
                reqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Vod;
                break;
        }
        if (playerStatusDelegate != null){
            reqParam.iPlayerStatusDelegate = playerStatusDelegate;
        }
        return CommonAdDataService.getAdData(reqParam);
    }

}
