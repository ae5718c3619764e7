/*
 * Fetches video-on-demand info and reports event 6000. It retries when the server returns code
 * 10071, sending the server's timestamp as "ran". A successful response keeps the Video, which
 * findUrlByRate and the user and video id getters read. Calling setMediaDataParams resets the
 * retry budget for a new video.
 */
package com.lecloud.sdk.api.md.mediadata;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.lecloud.sdk.api.md.IVodMediaData;
import com.lecloud.sdk.api.md.entity.vod.cloud.MediaEntity;
import com.lecloud.sdk.api.md.entity.vod.cloud.Video;
import com.lecloud.sdk.api.md.request.VodInfoRequest;
import com.lecloud.sdk.http.request.HttpRequest;

import java.nio.charset.Charset;

/**
 * 时间传到接口中是秒
 */
public final class VodMediaData extends BaseMediaData implements IVodMediaData {
    /**
     * Null until a response arrives. findUrlByRate reads through it with no null checks, so it
     * needs a loaded video with its data, video info and media list present.
     */
    Video video;
    /**
     * Starts as epoch seconds at construction and is sent as "ran". Each retry replaces it with
     * the server's timestamp, and setMediaDataParams does not reset it.
     */
    String ranTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
    /**
     * Counts 10071 retries since the last setMediaDataParams call.
     */
    int retryCount;

    public VodMediaData(Context context) {
        super(context);
    }

    @Override
    public final String findUrlByRate(String type) {
        for (MediaEntity mediaEntity : this.video.getData().getVideoInfo().getMedia()) {
            // The first entry whose vtype equals type wins. Its main_url is Base64-decoded as
            // UTF-8, and if nothing matches the method returns null.
            if (mediaEntity.getVtype().equals(type)) {
                String base64Url = mediaEntity.getMain_url();
                return new String(Base64.decode(base64Url, Base64.DEFAULT), Charset.forName("UTF-8"));
            }
        }
        return null;
    }

    @Override
    public final String getUserId() {
        if (this.video != null && this.video.getData() != null && this.video.getData().getUserInfo() != null) {
            return this.video.getData().getUserInfo().getUserId();
        }
        return null;
    }

    @Override
    public final String getVideoId() {
        if (this.video != null && this.video.getData() != null && this.video.getData().getVideoInfo() != null) {
            return this.video.getData().getVideoInfo().getVideoId();
        }
        return null;
    }

    @Override
    public final void requestVod() {
        if (isCancelled()) {
            return;
        }
        prepareRequest();
        clearVideoInfo();
        VodInfoRequest request = new VodInfoRequest();
        this.params.putString("ran", this.ranTimestamp);
        request.setParams(this.params);
        request.setContext(this.context);
        request.setOnResultListener(new HttpRequest.OnResultListener() {

            @Override
            public final void OnRequestResult(HttpRequest httpRequest, Object obj) {
                if (isCancelled()) {
                    return;
                }
                // Request state is cleared before a possible retry, and the retried requestVod
                // call prepares it again.
                finishRequest();
                VodMediaData.this.setRequesting(false);

                Bundle bundle = new Bundle();
                bundle.putInt("http_code", httpRequest.getStatusCode());
                if (obj == null) {
                    reportError("gpc", httpRequest.getStatusCode(), null, null);
                    bundle.putInt("status_code", 600004);
                } else {
                    VodMediaData.this.video = (Video) obj;
                    VodMediaData.this.video.setUu(VodMediaData.this.params.getString("uuid"));
                    VodMediaData.this.video.setVu(VodMediaData.this.params.getString("vuid"));
                    // Trace: a 10071 response with retryCount 0 retries and sets the count to 1,
                    // and a second 10071 sets it to 2. A third 10071 then falls through to the
                    // error check, so at most three requests are sent.
                    if (10071 != VodMediaData.this.video.getCode() || VodMediaData.this.retryCount >= 2) {
                        if (VodMediaData.this.video.isError()) {
                            bundle.putInt("status_code", 600003);
                            bundle.putInt("stats_code", 153);
                            bundle.putString("error_code", VodMediaData.this.video.getCode() + "");
                            bundle.putString("error_msg",
                                    VodMediaData.this.video.getMessage());
                            reportError("gpc", httpRequest.getStatusCode(), VodMediaData.this.video.getCode(),
                                    VodMediaData.this.video.getMessage());
                        } else {
                            bundle.putInt("status_code", 600001);
                            bundle.putParcelable("data", VodMediaData.this.video);
                        }
                    } else {
                        // No event is sent for a retried response. Only the final response reaches
                        // the listener.
                        VodMediaData.this.ranTimestamp = VodMediaData.this.video.getTimestamp();
                        VodMediaData.this.retryCount = VodMediaData.this.retryCount + 1;
                        VodMediaData.this.requestVod();
                        return;
                    }
                }
                if (mediaDataListener != null) {
                    mediaDataListener.onMediaDataEvent(6000, bundle);
                }
            }
        });
        request.executeOnPoolExecutor();
    }

    @Override
    public final void setMediaDataParams(Bundle params) {
        super.setMediaDataParams(params);
        // Gives each new set of parameters a fresh retry budget.
        this.retryCount = 0;
    }
}
