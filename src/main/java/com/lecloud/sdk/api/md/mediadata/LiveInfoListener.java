/*
 * Handles the live-info response for a LiveMediaData. It stores the parsed LiveInfo on that object
 * and reports event 6001, with a status code and either the data or the error details.
 */
package com.lecloud.sdk.api.md.mediadata;

import android.os.Bundle;
import android.text.TextUtils;

import com.lecloud.sdk.api.md.entity.live.LiveInfo;
import com.lecloud.sdk.api.md.entity.live.Stream;
import com.lecloud.sdk.http.request.HttpRequest;

import java.util.List;

final class LiveInfoListener implements HttpRequest.OnResultListener {

    final LiveMediaData mediaData;

    LiveInfoListener(LiveMediaData mediaData) {
        this.mediaData = mediaData;
    }

    @Override
    public final void OnRequestResult(HttpRequest httpRequest, Object obj) {
        if (mediaData.isCancelled()) {
            return;
        }
        // Both finishing steps run before the result is inspected, so they happen on success and
        // on error alike.
        mediaData.finishRequest();
        mediaData.setRequesting(false);

        Bundle bundle = new Bundle();
        bundle.putInt("http_code", httpRequest.getStatusCode());
        if (obj == null) {
            bundle.putInt("status_code", 600004);
        } else {
            mediaData.liveInfo = (LiveInfo) obj;
            List<Stream> streams = mediaData.liveInfo.getStreams();
            // A missing or empty stream list counts as an error (600003) even when no error code
            // came back. The error code and message are added only when the message is non-empty.
            if (null == streams || 0 == streams.size()) {
                String errcode = mediaData.liveInfo.getErrCode();
                String errMsg = mediaData.liveInfo.getErrMsg();
                bundle.putInt("status_code", 600003);
                if (!TextUtils.isEmpty(errMsg)) {
                    bundle.putInt("stats_code", 50);
                    bundle.putString("error_code", errcode);
                    bundle.putString("error_msg", errMsg);
                }
                LiveMediaData.reportError("请求直播媒资error", httpRequest.getStatusCode(), errcode, errMsg);
            } else {
                bundle.putInt("status_code", 600001);
                bundle.putParcelable("data", mediaData.liveInfo);
            }
        }
        if (mediaData.mediaDataListener != null) {
            mediaData.mediaDataListener.onMediaDataEvent(6001, bundle);
        }
    }
}
