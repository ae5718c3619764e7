// Stand-in for the LeCloud SDK's live play info (not served), parsed from the decoded playInfo
// answer: {"liveId":"..","errCode":"","errMsg":"","streams":[{"vtype":"..","streamId":".."}]}.
// Parcelable only to ride in the event bundle, which is never parcelled.
package com.lecloud.sdk.api.md.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LiveInfo implements Parcelable {
    private String liveId;
    private String errCode;
    private String errMsg;
    private final List<Stream> streams = new ArrayList<Stream>();

    public static LiveInfo fromJson(JSONObject json) {
        LiveInfo info = new LiveInfo();
        info.liveId = json.optString("liveId");
        info.errCode = json.optString("errCode");
        info.errMsg = json.optString("errMsg");
        JSONArray streams = json.optJSONArray("streams");
        for (int i = 0; streams != null && i < streams.length(); i++) {
            info.streams.add(new Stream(streams.optJSONObject(i)));
        }
        return info;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getStreamIdByVtype(String vtype) {
        for (Stream stream : streams) {
            if (stream.vtype.equals(vtype)) {
                return stream.streamId;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
