/*
 * Tests the splash start-up against the stub server. setVersion's arguments set the version the
 * server reports and whether the update is forced: "999" with "是" forces it, and noUpdate restores
 * "0" with "否" after each test. The tests cover these paths: no update goes home with server
 * content, and offline or server-down stays on the splash with a toast. An optional prompt shows
 * the version instructions and its later button goes home. A forced update downloads with
 * notification progress and then starts the install, and a failed download finishes the splash
 * without result 10 and clears its notification.
 */
package com.yr.byb.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.core.Contants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01 start-up with and without the update prompt, N3 the update download, N9 the application start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void noUpdate() {
        // Resetting the version keeps the update prompt out of the tests that follow.
        Host.server().setVersion("0", "否");
    }

    @Test
    public void noUpdateGoesHomeWithServerContent() throws Exception {
        Host.server();
        Activity home = Host.next(Host.launch());
        assertTrue(home instanceof Main1Activity);
        // The first stub course name must appear somewhere in Home once its content has loaded.
        String course = StubServer.store().tables.get("courses").get(0).getString("courseName");
        assertTrue(Host.runUntil(() -> Host.texts(home.getWindow().getDecorView()).contains(course)));
    }

    @Test
    public void staysWhenOfflineOrServerDown() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved and restored after the null is set, because null counts
        // as offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity offline = Host.launch();
        assertEquals(ctx.getString(R.string.nonetwork), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);

        // The server is stopped so the version check fails, and Host.server() is called again in
        // finally for the rest of the test.
        Host.server().stop();
        try {
            Activity splash = Host.launch();
            assertTrue(Host.toast("系统繁忙请稍后再试"));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            Host.server();
        }
        // The offline splash is checked last and has still neither started another screen nor
        // finished.
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());
    }

    private static View dialogView(int id) {
        // Finds a view inside the latest dialog's window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void optionalUpdateShowsInstructionsAndLaterGoesHome() throws Exception {
        Host.server().setVersion("999", "否");
        Activity splash = Host.launch();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The expected text is read from the seed version.json on disk.
        String instructions = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed/version.json")),
                StandardCharsets.UTF_8)).getString("instructions");
        assertEquals(instructions, ((TextView) dialogView(R.id.tv_message1)).getText().toString());
        // The later button on an optional update must lead on to Home.
        dialogView(R.id.rela_Shaodate).performClick();
        assertTrue(Host.next(splash) instanceof Main1Activity);
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndInstalls() throws Exception {
        Host.server().setVersion("999", "是");
        // a device with its storage mounted; BASE_SAVE_PATH was fixed under an earlier test's external dir
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The save directory is created so the download has somewhere to write.
        new File(Contants.BASE_SAVE_PATH).mkdirs();
        Activity splash = Host.launch();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // In a forced update, neither later nor back closes the prompt.
        dialogView(R.id.rela_Shaodate).performClick();
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(prompt.isShowing());

        // The update button closes the prompt and starts the download.
        dialogView(R.id.rela_update).performClick();
        assertFalse(prompt.isShowing());
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> progress = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop gives up after 15 seconds if the splash never finishes.
        long end = System.currentTimeMillis() + 15000;
        // The loop runs main-looper tasks one at a time and sleeps when idle, since the download
        // posts back from elsewhere. After each task it inflates notification 100's RemoteViews
        // and records any new text.
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(10);
                continue;
            }
            looper.runOneTask();
            Notification n = shadowOf(nm).getNotification(100);
            View shown = n.contentView.apply(ctx, null);
            TextView text = shown.findViewById(R.id.update_text);
            if (text != null && !progress.contains(text.getText().toString())) progress.add(text.getText().toString());
        }
        // Exactly two distinct texts must be seen, in order: the connecting text, then one
        // starting with 正在更新.
        assertEquals(2, progress.size());
        assertEquals("连接中...", progress.get(0));
        assertTrue(progress.get(1).startsWith("正在更新"));
        // Result code 10 is what the failed-download test below asserts is absent.
        assertEquals(10, shadowOf(splash).getResultCode());
        // The install intent must view an APK at BASE_SAVE_PATH/byb.apk whose bytes match the seed
        // app.apk.
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Contants.BASE_SAVE_PATH, "byb.apk"), apk);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/stubserver/seed/app.apk")), Files.readAllBytes(apk.toPath()));
    }

    /** A forced update that cannot download ends the start without the install result and clears its notification. */
    @Test
    public void forcedUpdateThatCannotDownloadEnds() {
        Host.server().setVersion("999", "是");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity splash = Host.launch();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The server is stopped after the prompt shows, so only the download fails.
        Host.server().stop();
        try {
            dialogView(R.id.rela_update).performClick();
            assertTrue(Host.runUntil(splash::isFinishing));
        } finally {
            Host.server();
        }
        // A failed download must neither set result 10 nor leave notification 100 in place.
        assertNotEquals(10, shadowOf(splash).getResultCode());
        assertNull(shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100));
    }
}
