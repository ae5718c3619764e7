// Stand-in for the LeCloud media and live servers (not served; issue 10), for StubServer.HOOKS
// under the prefixes "/gpc/" and "/rtmp/" (hosts api.vendor.example and api.live.vendor.example):
// - /gpc/vod/playInfo?uu=&vu= : a video's info (VodInfoRequest); its one play URL, of rate type "hd",
//   is http://static.appserver.example/video/<vu>.mp4, Base64-encoded in main_url;
// - /rtmp/getActivityInfoForPlayer?activityId= : an activity's info (ActivityInfoRequest) with one
//   live, "<activityId>_1", played as HLS (playType 2);
// - /rtmp/getPlayerConfigeration?activityId= : its player configuration (CoverConfigRequest), with the
//   online people count shown (personNumStatus 1).
// A missing vu or activityId is answered with the error the SDK reports; other paths get 404.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class LeCloudHandler implements HttpHandler {
    private static final String VIDEO_URL = "http://static.appserver.example/video/";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex);
        String path = ex.getRequestURI().getPath();
        JSONObject reply = null;
        if (path.equals("/gpc/vod/playInfo")) {
            reply = video(query.get("uu"), query.get("vu"));
        } else if (path.equals("/rtmp/getActivityInfoForPlayer")) {
            reply = activity(query.get("activityId"));
        } else if (path.equals("/rtmp/getPlayerConfigeration")) {
            reply = new JSONObject().fluentPut("activityId", query.get("activityId")).fluentPut("personNumStatus", 1);
        }
        byte[] body = (reply == null ? "{}" : reply.toJSONString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject video(String uu, String vu) {
        JSONObject reply = new JSONObject().fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (vu == null || vu.isEmpty()) {
            return reply.fluentPut("code", 10001).fluentPut("message", "vu is empty");
        }
        String mainUrl = Base64.getEncoder().encodeToString((VIDEO_URL + vu + ".mp4").getBytes(StandardCharsets.UTF_8));
        JSONObject videoInfo = new JSONObject().fluentPut("video_id", vu)
                .fluentPut("media", new JSONArray().fluentAdd(new JSONObject().fluentPut("vtype", "hd").fluentPut("main_url", mainUrl)));
        JSONObject data = new JSONObject().fluentPut("user_info", new JSONObject().fluentPut("user_id", uu))
                .fluentPut("video_info", videoInfo);
        return reply.fluentPut("code", 0).fluentPut("message", "").fluentPut("data", data);
    }

    private static JSONObject activity(String activityId) {
        if (activityId == null || activityId.isEmpty()) {
            return new JSONObject().fluentPut("errCode", "10001").fluentPut("errMsg", "activityId is empty");
        }
        JSONObject live = new JSONObject().fluentPut("liveId", activityId + "_1").fluentPut("playType", 2);
        return new JSONObject().fluentPut("activityId", activityId).fluentPut("errCode", "").fluentPut("errMsg", "")
                .fluentPut("lives", new JSONArray().fluentAdd(live));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
