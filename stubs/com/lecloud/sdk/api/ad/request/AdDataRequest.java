// Stand-in for the LeCloud SDK's ad data request (not served): runs AdRequestTask on the pool
// thread instead of an HTTP call; the stand-in ad library answers no ads.
package com.lecloud.sdk.api.ad.request;

import com.lecloud.sdk.api.ad.ILeTvAdContext;
import com.lecloud.sdk.http.request.HttpRequest;
import com.letv.adlib.sdk.utils.IPlayerStatusDelegate;

public class AdDataRequest extends HttpRequest {
    private final AdRequestTask task = new AdRequestTask();

    public void setAdContext(ILeTvAdContext adContext) {
        task.setAdContext(adContext);
    }

    public void setPlayerStatusDelegate(IPlayerStatusDelegate delegate) {
        task.setPlayerStatusDelegate(delegate);
    }

    @Override
    protected Object request() {
        return task.doInBackground();
    }
}
