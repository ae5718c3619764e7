/*
 * Checks HttpUtils.post and HttpUtils.put against the stub server through a listener that records
 * each callback as a string in calls: "start", "ok KEY" or "CODE MESSAGE KEY". It covers a server
 * error, no active network, a 200 web page, JSON with no rescode, and which fields of a query
 * object are sent. The tests compare the exact order of the recorded calls.
 */
package com.yr.byb.http;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.model.QueryModel;
import com.yr.byb.response.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HttpUtils.post: what reaches the listener, and which fields of the query object are sent. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so calls starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private final HttpDoneListener listener = new HttpDoneListener() {
        @Override
        public void requestSuccess(Object result, String key) {
            calls.add("ok " + key);
        }

        @Override
        public void requestFailed(int code, String errorMsg, String key) {
            calls.add(code + " " + errorMsg + " " + key);
        }

        @Override
        public void requestStart() {
            calls.add("start");
        }
    };

    /**
     * Every post uses Response.class as the result type and "A" as the key, so "A" closes each
     * recorded line.
     */
    private void post(String url, Object query) {
        HttpUtils.post(ctx, url, query, Response.class, "A", listener);
    }

    @Test
    public void failuresReachRequestFailed() {
        Host.server();
        QueryModel unknown = new QueryModel();
        unknown.setId("no-such");
        post(Contants.REQUEST_THESIS_GET, unknown);
        assertTrue(Host.runUntil(() -> calls.size() == 2));
        // The failure line is built as code 404, then the message "Athesis不存在: no-such404", then
        // key A, with one space between each part.
        assertEquals(Arrays.asList("start", "404 Athesis不存在: no-such404 A"), calls);

        calls.clear();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the failure is recorded during the call itself (code -5, no
        // "start"), so there is nothing to wait for.
        shadowOf(cm).setActiveNetworkInfo(null);
        post(Contants.REQUEST_THESIS_GET, unknown);
        // answered before post returns: nothing was sent
        assertEquals(Arrays.asList("-5 当前网络不可用 A"), calls);
    }

    /** A 200 answer that is not JSON (a web page) or has no rescode fails as the transport does. */
    @Test
    public void oddBodiesReachRequestFailed() {
        Host.server();
        // A 200 reply that is a web page, not JSON.
        post(Contants.DOMAIN + "app/aboutus", new QueryModel());
        assertTrue(Host.runUntil(() -> calls.size() == 2));
        // the LeCloud player configuration: JSON without rescode
        post(Contants.ROOT_URL + "rtmp/getPlayerConfigeration", new QueryModel());
        assertTrue(Host.runUntil(() -> calls.size() == 4));
        // put records only the failure, with no "start" before it, so the list ends with two
        // failures in a row.
        HttpUtils.put(ctx, Contants.ROOT_URL + "rtmp/getPlayerConfigeration", new QueryModel(), Response.class, "A", listener);
        assertTrue(Host.runUntil(() -> calls.size() == 5));
        String failed = "-9 系统繁忙请稍后再试 A";
        assertEquals(Arrays.asList("start", failed, "start", failed, failed), calls);
    }

    /** Fields in declaration order through their getters; a field without a getter and nulls are left out. */
    public static class Form {
        /**
         * nanoTime makes the value unique, so the test can find its own record among the stub's
         * stored feedback.
         */
        private String feedbackInfo = "params-" + System.nanoTime();
        /**
         * Null, so it is left out of the request.
         */
        private String userId = null;
        private String major = "m";
        /**
         * No getter, so it is not sent.
         */
        private String noGetter = "x";
        /**
         * Declared after noGetter, so a field after a skipped one is still sent.
         */
        private String showName = "after";

        public String getFeedbackInfo() {
            return feedbackInfo;
        }

        public String getUserId() {
            return userId;
        }

        public String getMajor() {
            return major;
        }

        public String getShowName() {
            return showName;
        }
    }

    @Test
    public void sendsEveryFieldWithAGetter() {
        Host.server();
        Form form = new Form();
        post(Contants.REQUEST_FEEDBACK, form);
        assertTrue(Host.runUntil(() -> calls.contains("ok A")));
        JSONObject sent = StubServer.store().feedback.stream()
                .filter(f -> form.feedbackInfo.equals(f.getString("feedbackInfo"))).findFirst().get();
        // The stored record holds feedbackInfo, major, showName and createTime; userId (null) and
        // noGetter are absent.
        assertEquals(new HashSet<>(Arrays.asList("feedbackInfo", "major", "showName", "createTime")), sent.keySet());
    }
}
