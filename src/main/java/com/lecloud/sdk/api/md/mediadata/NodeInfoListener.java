/*
 * Handles the node-list response for a LiveMediaData and reports event 6002. The event carries
 * status 600001 with the list, 600003 with the server error, or 600004 when there is no result.
 */
package com.lecloud.sdk.api.md.mediadata;

import android.os.Bundle;

import com.lecloud.sdk.api.md.entity.live.NodeInfoList;
import com.lecloud.sdk.http.request.HttpRequest;
import com.lecloud.sdk.utils.LeLog;

final class NodeInfoListener implements HttpRequest.OnResultListener {

    final LiveMediaData mediaData;

    NodeInfoListener(LiveMediaData mediaData) {
        this.mediaData = mediaData;
    }

    @Override
    public final void OnRequestResult(HttpRequest httpRequest, Object obj) {
        if (mediaData.isCancelled()) {
            return;
        }
        // This listener calls finishLiveRequest, whereas the live-info listener calls
        // finishRequest.
        mediaData.finishLiveRequest();
        mediaData.setRequesting(false);

        Bundle bundle = new Bundle();
        bundle.putInt("http_code", httpRequest.getStatusCode());
        if (obj == null) {
            LiveMediaData.reportError("请求调度error", httpRequest.getStatusCode(), null, null);
            bundle.putInt("status_code", 600004);
        } else {
            NodeInfoList nodeInfoList = (NodeInfoList) obj;
            if (nodeInfoList.isError()) {
                // Code "444" only adds a log line. The bundle is built the same way as for any
                // other error, with stats code 473.
                if ("444".equals(nodeInfoList.getErcode())) {
                    LeLog.ePrint("LiveMediaData", "CDN过载保护 ,直播无法播放");
                }
                bundle.putInt("status_code", 600003);
                bundle.putInt("stats_code", 473);
                bundle.putString("error_code", nodeInfoList.getErcode());
                bundle.putString("error_msg", nodeInfoList.getErrinfo());
                LiveMediaData.reportError("请求调度error", httpRequest.getStatusCode(), nodeInfoList.getErcode(), nodeInfoList.getErrinfo());
            } else {
                bundle.putInt("status_code", 600001);
                bundle.putParcelable("data", nodeInfoList);
            }
        }
        if (mediaData.mediaDataListener != null) {
            mediaData.mediaDataListener.onMediaDataEvent(6002, bundle);
        }
    }
}
