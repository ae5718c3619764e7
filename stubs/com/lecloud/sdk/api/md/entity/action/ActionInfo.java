// Stand-in for the LeCloud SDK's activity (live event) info (not served), parsed from the activity
// info answer: {"activityId":"..","errCode":"","errMsg":"","lives":[{"liveId":"..","playType":2}]};
// a non-empty errCode is an error. Parcelable only to ride in the event bundle, which is never
// parcelled. The cover config and the online people flag are not read here.
package com.lecloud.sdk.api.md.entity.action;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ActionInfo implements Parcelable {
    private String activityId;
    private String errCode;
    private String errMsg;
    private final List<LiveInfo> lives = new ArrayList<LiveInfo>();

    public static ActionInfo fromJson(JSONObject json) {
        ActionInfo info = new ActionInfo();
        info.activityId = json.optString("activityId");
        info.errCode = json.optString("errCode");
        info.errMsg = json.optString("errMsg");
        JSONArray lives = json.optJSONArray("lives");
        for (int i = 0; lives != null && i < lives.length(); i++) {
            info.lives.add(new LiveInfo(lives.optJSONObject(i)));
        }
        return info;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public LiveInfo getLiveInfoById(String liveId) {
        for (LiveInfo live : lives) {
            if (live.getLiveId().equals(liveId)) {
                return live;
            }
        }
        return null;
    }

    public void setCoverConfig(CoverConfig coverConfig) {
    }

    public void setShowOnlinePeople(boolean showOnlinePeople) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
