// Stand-in for the LeCloud SDK's on-demand video info (not served), parsed from the vod info answer:
// {"code":0,"message":"","timestamp":"<seconds>","data":{"user_info":{"user_id":".."},
//  "video_info":{"video_id":"..","media":[{"vtype":"..","main_url":"<Base64 URL>"}]}}}.
// A non-zero code is an error (then data is absent). Parcelable only to ride in the event bundle,
// which is never parcelled. The uu and vu copied onto it are not read here.
package com.lecloud.sdk.api.md.entity.vod.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Video implements Parcelable {
    private int code;
    private String message;
    private String timestamp;
    private Data data;

    public static Video fromJson(JSONObject json) {
        Video video = new Video();
        video.code = json.optInt("code");
        video.message = json.optString("message");
        video.timestamp = json.optString("timestamp");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            video.data = new Data(data);
        }
        return video;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public boolean isError() {
        return code != 0;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setUu(String uu) {
    }

    public void setVu(String vu) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static class Data {
        private final UserInfo userInfo;
        private final VideoInfo videoInfo;

        Data(JSONObject json) {
            JSONObject user = json.optJSONObject("user_info");
            JSONObject video = json.optJSONObject("video_info");
            this.userInfo = user == null ? null : new UserInfo(user);
            this.videoInfo = video == null ? null : new VideoInfo(video);
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public VideoInfo getVideoInfo() {
            return videoInfo;
        }
    }

    public static class UserInfo {
        private final String userId;

        UserInfo(JSONObject json) {
            this.userId = json.optString("user_id");
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class VideoInfo {
        private final String videoId;
        private final List<MediaEntity> media = new ArrayList<MediaEntity>();

        VideoInfo(JSONObject json) {
            this.videoId = json.optString("video_id");
            JSONArray array = json.optJSONArray("media");
            for (int i = 0; array != null && i < array.length(); i++) {
                media.add(new MediaEntity(array.optJSONObject(i)));
            }
        }

        public String getVideoId() {
            return videoId;
        }

        public List<MediaEntity> getMedia() {
            return media;
        }
    }
}
