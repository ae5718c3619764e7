/*
 * Runs HTTP downloads through one shared instance. dlStart checks the network, registers the URL
 * in tasks and queues download on the pool. download streams to a temporary file and, before each
 * read, checks that its own DLInfo is still the one stored for the URL. It posts start, progress,
 * stop, error and finish events through the main-thread handler. dlStop only removes the map
 * entry, and the worker reacts before its next read. Errors on the worker go through fail, which
 * also clears the entry.
 */
package com.yr.byb.core.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yr.byb.core.download.interfaces.IDListener;
import com.yr.byb.core.util.IntentUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>下载管理器</p>
 * Downloads each URL on a worker thread (at most maxTask at once, the rest wait) into a ".tmp" file
 * that is renamed to the target name only when complete, so a stopped or failed download never
 * leaves a file that looks finished. Listener callbacks run on the main thread.
 */
public class DLManager {

    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static DLManager instance;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * With an unbounded queue the pool starts no more threads than its core size. The core size (1
     * unless setMaxTask changes it) is therefore the number of downloads running at once, and the
     * rest wait in the queue.
     */
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * Running downloads by URL; dlStop removes the entry, which the worker sees and stops.
     */
    private final Map<String, DLInfo> tasks = new ConcurrentHashMap<>();

    private DLManager(Context context) {
        // The application context is kept so the singleton does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager(context);
        }
        return instance;
    }

    /**
     * 同时下载的最大任务数
     */
    public DLManager setMaxTask(int maxTask) {
        // Example: setMaxTask(3) lets three downloads run together while a fourth waits in the
        // queue.
        pool.setCorePoolSize(maxTask);
        return this;
    }

    public void dlStart(final String url, final String dirPath, final String fileName, final List<DLHeader> headers,
                        final IDListener listener) {
        // These early errors, and onPrepare below, are called directly on the caller's thread, not
        // posted to the main thread.
        if (!IntentUtil.isConnect(context)) {
            listener.onError(DLError.ERROR_NOT_NETWORK, "当前网络不可用");
            return;
        }
        final DLInfo info = new DLInfo();
        // putIfAbsent checks and claims the URL in one step, so two calls for the same URL cannot
        // both start.
        if (tasks.putIfAbsent(url, info) != null) {
            listener.onError(DLError.ERROR_REPEAT_URL, "正在下载：" + url);
            return;
        }
        listener.onPrepare();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                download(url, new File(dirPath, fileName), listener, info);
            }
        });
    }

    public void dlStop(String url) {
        tasks.remove(url);
    }

    private void download(final String url, final File file, final IDListener listener, final DLInfo info) {
        // Whatever ".tmp" file is left after a stop or failure is deleted in the finally block
        // below.
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                fail(url, info, listener, DLError.ERROR_CANNOT_GET_URL, "HTTP " + conn.getResponseCode());
                return;
            }
            // -1 when the server sends no length; it is passed to onStart unchanged.
            final int length = conn.getContentLength();
            // The address the connection ended at, which may differ from url after a redirect.
            final String realUrl = conn.getURL().toString();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(file.getName(), realUrl, length);
                }
            });
            OutputStream out;
            try {
                file.getParentFile().mkdirs();
                out = new FileOutputStream(tmp);
            } catch (IOException e) {
                fail(url, info, listener, DLError.ERROR_CREATE_FILE, e.getMessage());
                return;
            }
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            int count = 0;
            // Starting at 0 makes the first chunk report progress at once.
            long lastReport = 0;
            int n;
            try {
                // The identity check comes before the read, so a stopped task ends without reading
                // another chunk. The loop also ends when a newer dlStart for the same URL has
                // replaced this entry.
                while (tasks.get(url) == info && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                    // Reports at most every 200 ms so the notification is not flooded.
                    if (System.currentTimeMillis() - lastReport >= 200) {
                        lastReport = System.currentTimeMillis();
                        // Copied into a final local because the posted Runnable runs later, after
                        // count has grown.
                        final int progress = count;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            } finally {
                // Both streams close even when a read or write throws, and that IOException still
                // reaches the outer catch.
                out.close();
                in.close();
            }
            final int total = count;
            // A stopped task gets onStop with the bytes it wrote. Its entry is already gone, so
            // nothing is removed here.
            if (tasks.get(url) != info) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStop(total);
                    }
                });
                return;
            }
            // renameTo reports failure through its return value, not an exception, so the result
            // is checked here.
            if (!tmp.renameTo(file)) {
                fail(url, info, listener, DLError.ERROR_CREATE_FILE, file.getPath());
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A dlStop after the last byte still wins: the file is kept but not reported.
                    if (tasks.remove(url, info)) {
                        listener.onProgress(total);
                        listener.onFinish(file);
                    }
                }
            });
        } catch (MalformedURLException e) {
            fail(url, info, listener, DLError.ERROR_INVALID_URL, e.getMessage());
        } catch (IOException e) {
            fail(url, info, listener, DLError.ERROR_OPEN_CONNECT, e.getMessage());
        } finally {
            // After a successful rename tmp no longer exists, so this delete does nothing.
            tmp.delete();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(String url, DLInfo info, final IDListener listener, final int code, final String msg) {
        // The two-argument remove clears the entry only if it still belongs to this task, so a
        // newer download of the same URL keeps running.
        tasks.remove(url, info);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, msg);
            }
        });
    }
}
