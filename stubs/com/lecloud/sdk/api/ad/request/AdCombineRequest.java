// Stand-in for the LeCloud SDK's ad combine request (no ad service here): accepts the settings and
// combines nothing, answering null, which LeTvAdImpl reports as "NO AD EXISTS".
package com.lecloud.sdk.api.ad.request;

import com.lecloud.sdk.http.request.HttpRequest;

public class AdCombineRequest extends HttpRequest {
    public void setMark(String mark) {
    }

    public void setMediaUrls(String mediaUrls) {
    }

    public void setVideoUrl(String videoUrl) {
    }

    public void setRequestMethod(int method) {
    }

    public void buildParams() {
    }

    @Override
    protected Object request() {
        return null;
    }
}
