/*
 * Runs a two-step chain: it fetches activity info and then that activity's cover and live config.
 * Only after both steps does it report a single 6003 event, carrying the shared actionInfo. The
 * actionInfo field links the steps, because requestLiveConfig and requestLive both read what the
 * activity-info response or resetActionInfo stored there. Switching cameras through requestLive
 * sets the "usehls" parameter from the matching live entry before delegating to the live request.
 */
package com.lecloud.sdk.api.md.mediadata;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lecloud.sdk.api.md.IActionMediaData;
import com.lecloud.sdk.api.md.entity.action.ActionInfo;
import com.lecloud.sdk.api.md.entity.action.ActionLiveConfig;
import com.lecloud.sdk.api.md.entity.action.CoverConfig;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;
import com.lecloud.sdk.api.md.request.ActivityInfoRequest;
import com.lecloud.sdk.api.md.request.CoverConfigRequest;
import com.lecloud.sdk.http.request.HttpRequest;
import com.lecloud.sdk.utils.LeLog;

/**
 * 获取活动媒资
 */
public final class ActionMediaData extends LiveMediaData implements IActionMediaData {
    /**
     * Null until an activity response arrives or resetActionInfo is called. requestLiveConfig
     * dereferences it without a check.
     */
    protected ActionInfo actionInfo;
    /**
     * Both listeners are created lazily on first use and then reused for every later request of
     * their kind.
     */
    private HttpRequest.OnResultListener actionInfoListener;
    private HttpRequest.OnResultListener liveConfigListener;

    public ActionMediaData(Context context) {
        super(context);
    }

    /**
     * Called only from the activity-info success path, so actionInfo is non-null here.
     */
    protected final void requestLiveConfig() {
        CoverConfigRequest request = new CoverConfigRequest();
        request.setActivityId(actionInfo.getActivityId());
        request.setContext(context);
        if (liveConfigListener == null) {
            liveConfigListener = new HttpRequest.OnResultListener() {

                @Override
                public final void OnRequestResult(HttpRequest httpRequest, Object obj) {
                    if (isCancelled()) {
                        return;
                    }
                    // Requesting is cleared here rather than when activity info arrives, because
                    // the chain stays in flight until the config returns.
                    setRequesting(false);

                    // A missing or wrongly typed config still reports status 600001, with the
                    // earlier cover settings left untouched. A personNumStatus of 1 turns on the
                    // online-people display, and any other value turns it off.
                    if (obj != null && obj instanceof ActionLiveConfig) {
                        ActionLiveConfig config = (ActionLiveConfig) obj;
                        CoverConfig coverConfig = CoverConfig.fromActionLiveConfig(config);
                        actionInfo.setCoverConfig(coverConfig);
                        actionInfo.setShowOnlinePeople(config.getPersonNumStatus() == 1);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("status_code", 600001);
                    bundle.putParcelable("data", ActionMediaData.this.actionInfo);
                    if (mediaDataListener != null) {
                        mediaDataListener.onMediaDataEvent(6003, bundle);
                    }
                }
            };
        }
        request.setOnResultListener(liveConfigListener);
        request.executeOnPoolExecutor();
    }

    @Override
    public final void requestAction() {
        if (isCancelled()) {
            return;
        }
        prepareRequest();
        ActivityInfoRequest request = new ActivityInfoRequest();
        request.setParams(params);
        request.setContext(context);
        if (actionInfoListener == null) {
            actionInfoListener = new HttpRequest.OnResultListener() {

                @Override
                public final void OnRequestResult(HttpRequest httpRequest, Object obj) {
                    if (isCancelled()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("http_code", httpRequest.getStatusCode());
                    // A null result reports 600004 with only the HTTP code attached.
                    if (obj == null) {
                        reportError("Action MediaData", httpRequest.getStatusCode(), null, null);
                        bundle.putInt("status_code", 600004);
                    } else {
                        ActionMediaData.this.actionInfo = (ActionInfo) obj;
                        // A non-empty errCode ends the chain with 600003 and stats code 60.
                        if (!TextUtils.isEmpty(ActionMediaData.this.actionInfo.getErrCode())) {
                            bundle.putInt("status_code", 600003);
                            bundle.putInt("stats_code", 60);
                            bundle.putString("error_code", ActionMediaData.this.actionInfo.getErrCode());
                            bundle.putString("error_msg", ActionMediaData.this.actionInfo.getErrMsg());
                            reportError("Action MediaData", httpRequest.getStatusCode(), ActionMediaData.this.actionInfo.getErrCode(), ActionMediaData.this.actionInfo.getErrMsg());

                        } else {
                            // On success no event is sent yet. The return skips the clear and
                            // dispatch below, and the config listener does both instead.
                            requestLiveConfig();
                            return;
                        }

                    }
                    ActionMediaData.this.setRequesting(false);
                    if (mediaDataListener != null) {
                        mediaDataListener.onMediaDataEvent(6003, bundle);
                    }
                }
            };
        }
        request.setOnResultListener(actionInfoListener);
        request.executeOnPoolExecutor();
    }

    @Override
    public final void requestLive(String liveId) {
        // If no live entry matches liveId, any earlier "usehls" value stays in params.
        if (this.actionInfo != null) {
            LiveInfo liveInfo = this.actionInfo.getLiveInfoById(liveId);
            if (liveInfo != null) {
                this.params.putBoolean("usehls", liveInfo.playTypeHls());
            }
        } else {
            LeLog.ePrint("ActionliveMediaData", "切换机位播放 没有活动信息，属于错误操作，接下来按照 所选择的liveId 进行请求播放");
        }
        super.requestLive(liveId);
    }

    @Override
    public final void resetActionInfo(ActionInfo activityInfo) {
        // Replaces the activity info without any request; null is accepted and logged.
        this.actionInfo = activityInfo;
        LeLog.dPrint("ActionliveMediaData", "clone媒资 重新设置ActionInfo is null " + (this.actionInfo == null));
    }

}
