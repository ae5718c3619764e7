// Stand-in for the LeCloud media and live servers (not served; issue 10), for StubServer:
// - /gpc/vod/playInfo?uu=&vu= (VodInfoRequest, host api.vendor.example): a video's info with one
//   play URL, of rate type "hd", http://static.appserver.example/video/<vu>.mp4, Base64-encoded in main_url;
// - /rtmp/getActivityInfoForPlayer?activityId= (ActivityInfoRequest, host api.live.vendor.example):
//   an activity's info with one live, "<activityId>_1", played as HLS (playType 2).
// A missing vu or activityId is answered with the error the SDK reports.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class LeCloudHandler {
    private static final String VIDEO_URL = "http://static.appserver.example/video/";

    static JSONObject playInfo(Map<String, String> query) {
        String vu = query.get("vu");
        if (vu == null || vu.isEmpty()) {
            return new JSONObject().fluentPut("code", 10001).fluentPut("message", "vu is empty");
        }
        String mainUrl = Base64.getEncoder().encodeToString((VIDEO_URL + vu + ".mp4").getBytes(StandardCharsets.UTF_8));
        JSONObject videoInfo = new JSONObject().fluentPut("video_id", vu)
                .fluentPut("media", new JSONArray().fluentAdd(new JSONObject().fluentPut("vtype", "hd").fluentPut("main_url", mainUrl)));
        JSONObject data = new JSONObject().fluentPut("user_info", new JSONObject().fluentPut("user_id", query.get("uu")))
                .fluentPut("video_info", videoInfo);
        return new JSONObject().fluentPut("code", 0).fluentPut("data", data);
    }

    static JSONObject activity(Map<String, String> query) {
        String activityId = query.get("activityId");
        if (activityId == null || activityId.isEmpty()) {
            return new JSONObject().fluentPut("errCode", "10001").fluentPut("errMsg", "activityId is empty");
        }
        JSONObject live = new JSONObject().fluentPut("liveId", activityId + "_1").fluentPut("playType", 2);
        return new JSONObject().fluentPut("activityId", activityId).fluentPut("lives", new JSONArray().fluentAdd(live));
    }
}
