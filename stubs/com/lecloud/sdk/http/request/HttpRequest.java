// Stand-in for the LeCloud SDK's HTTP request base (not served): executeOnPoolExecutor sends the
// request on a pool thread with HttpURLConnection (query from buildUrlParameter, headers from
// buildHttpHeadParameter, a POST body from buildHttpClientParameter), keeps the status code, passes
// the body text (null on failure) to parseData and hands the result to the listener on the main thread.
package com.lecloud.sdk.http.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequest {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    protected Context mContext;
    private String url;
    private String method = "GET";
    private OnResultListener onResultListener;
    private int statusCode;

    public interface OnResultListener {
        void OnRequestResult(HttpRequest request, Object result);
    }

    public HttpRequest() {
    }

    public HttpRequest(Context context, String url, String method) {
        this.mContext = context;
        this.url = url;
        this.method = method;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Uri.Builder buildUrl() {
        return Uri.parse(url).buildUpon();
    }

    public Map<String, String> buildUrlParameter() {
        return new HashMap<String, String>();
    }

    public Map<String, String> buildHttpHeadParameter() {
        return new HashMap<String, String>();
    }

    public Map<String, String> buildHttpClientParameter() {
        return new HashMap<String, String>();
    }

    public Object parseData(Object data) {
        return data;
    }

    public void executeOnPoolExecutor() {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                final Object result = request();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (onResultListener != null) {
                            onResultListener.OnRequestResult(HttpRequest.this, result);
                        }
                    }
                });
            }
        });
    }

    /** Runs on the pool thread; returns parseData of the body, or of null when the request failed. */
    protected Object request() {
        String body = null;
        try {
            Uri.Builder builder = appendAll(buildUrl(), buildUrlParameter());
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : buildHttpHeadParameter().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if ("POST".equalsIgnoreCase(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String form = appendAll(new Uri.Builder(), buildHttpClientParameter()).build().getEncodedQuery();
                connection.getOutputStream().write(form == null ? new byte[0] : form.getBytes("UTF-8"));
            }
            statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                body = read(connection.getInputStream());
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return parseData(body);
    }

    private static Uri.Builder appendAll(Uri.Builder builder, Map<String, String> parameters) {
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
