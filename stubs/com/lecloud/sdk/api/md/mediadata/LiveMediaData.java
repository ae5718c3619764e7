// Stand-in for the LeCloud SDK's live media data (not served): requestLive asks the live host for a
// live's play info (LivePlayInfoRequest) and LiveInfoListener turns the answer into event 6001.
package com.lecloud.sdk.api.md.mediadata;

import android.content.Context;

import com.lecloud.sdk.api.md.entity.live.LiveInfo;
import com.lecloud.sdk.api.md.request.LivePlayInfoRequest;

public class LiveMediaData extends BaseMediaData {
    protected LiveInfo liveInfo;

    public LiveMediaData(Context context) {
        super(context);
    }

    public void requestLive(String liveId) {
        prepareRequest();
        params.putString("liveid", liveId);
        LivePlayInfoRequest request = new LivePlayInfoRequest();
        request.setParams(params);
        request.setContext(context);
        request.setOnResultListener(new LiveInfoListener(this));
        request.executeOnPoolExecutor();
    }

    protected void finishLiveRequest() {
        finishRequest();
    }
}
