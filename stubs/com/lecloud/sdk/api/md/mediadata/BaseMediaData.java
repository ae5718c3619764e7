// Stand-in for the LeCloud SDK's media data base (not served): holds the context, the request
// params and the listener, times and logs requests and logs request errors (the error reports
// to LeCloud's statistics are dropped).
package com.lecloud.sdk.api.md.mediadata;

import android.content.Context;
import android.os.Bundle;

import com.lecloud.sdk.listener.MediaDataListener;
import com.lecloud.sdk.utils.LeLog;

public abstract class BaseMediaData {
    protected Context context;
    protected Bundle params = new Bundle();
    protected MediaDataListener mediaDataListener;
    private long requestStart;

    public BaseMediaData(Context context) {
        this.context = context;
    }

    public void setMediaDataParams(Bundle params) {
        this.params = params;
    }

    public void setMediaDataListener(MediaDataListener mediaDataListener) {
        this.mediaDataListener = mediaDataListener;
    }

    /** Nothing in the app cancels a request. */
    public boolean isCancelled() {
        return false;
    }

    /** Nothing here reads the request state. */
    protected void setRequesting(boolean requesting) {
    }

    protected void prepareRequest() {
        this.requestStart = System.currentTimeMillis();
    }

    protected void finishRequest() {
        LeLog.dPrint("MediaData", "请求耗时 " + (System.currentTimeMillis() - requestStart) + "ms");
    }

    /** VodMediaData keeps its video in its own field, so its earlier result is dropped there. */
    protected void clearVideoInfo() {
        if (this instanceof VodMediaData) {
            ((VodMediaData) this).video = null;
        }
    }

    protected static void reportError(String tag, int httpCode, Object errorCode, String errorMsg) {
        LeLog.ePrint(tag, "http " + httpCode + " error " + errorCode + " " + errorMsg);
    }
}
