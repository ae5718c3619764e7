/*
 * Checks the thesis detail, ContentDetailActivity opened with type thesis: collect, uncollect and
 * like, downloading with its progress notification, share results, and the login gate shared with
 * the templet screen. open() builds the screen through Docs.open and waits for contentRLay to
 * show. The download test registers a Progress subscriber on the EventBus for the run only. It
 * then compares the saved file with the seed PDF byte for byte and reopens the screen to check
 * that a finished download is not repeated. The share test steers ShareAction through its static
 * picked and pickedError fields.
 */
package com.yr.byb.docs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.core.event.ProgressEvent;
import com.yr.byb.model.DownLoadModel;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.model.thesis.ThesisVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 thesis detail: collect, uncollect, like, download (N2), share results (N7), login gating. */
@RunWith(RobolectricTestRunner.class)
public class ThesisDetailTest {

    @Before
    public void setUp() throws Exception {
        // Only clicks are rearmed here; each test logs in or out itself, since some need a
        // logged-out user.
        Host.rearmClicks();
    }

    static ContentDetailActivity open(int id) {
        ThesisVo vo = new ThesisVo();
        vo.setId(id);
        ContentDetailActivity detail = Docs.open(ContentDetailActivity.class, "thesis", "thesisVo", vo);
        assertTrue(Host.runUntil(() -> detail.contentRLay.getVisibility() == View.VISIBLE));
        return detail;
    }

    @Test
    public void favCollectsThenUncollectsAndLikeIsStored() {
        Host.logIn(Docs.UID);
        ContentDetailActivity detail = open(4);
        assertEquals("基于Android的课程表应用", detail.titleTV.getText().toString());
        detail.favIV.performClick();
        assertTrue(Host.toast("收藏成功"));
        // A collected thesis shows fav_top_pressed, not the templet screen's collect_complete.
        assertEquals(R.mipmap.fav_top_pressed, shadowOf(detail.favIV.getDrawable()).getCreatedFromResId());
        assertTrue(StubServer.store().collects.get("thesis:" + Docs.UID).contains("4"));

        detail.favIV.performClick();
        assertTrue(Host.toast("取消收藏成功"));
        assertFalse(StubServer.store().collects.get("thesis:" + Docs.UID).contains("4"));

        detail.likeIV.performClick();
        assertTrue(Host.toast("表态成功"));
        assertTrue(StubServer.store().likes.contains("thesis:4:" + Docs.UID));
    }

    /** Records each download progress event with the notification's progress at that moment. */
    public static class Progress {
        /**
         * One entry per event: the percent, then the notification's progress/max.
         */
        final List<String> seen = new ArrayList<>();

        /**
         * EventBus calls this on the main thread for each ProgressEvent, so the first notification
         * is read at the same moment as the event.
         */
        public void onEventMainThread(ProgressEvent event) {
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            seen.add(event.getProgress() + "% " + n.extras.getInt(Notification.EXTRA_PROGRESS) + "/" + n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        }
    }

    @Test
    public void downloadShowsProgressThenDoneAndIsStoredOnce() throws Exception {
        Host.logIn(Docs.UID);
        // Relies on row 5 of theses being thesis 6; its downnum is kept to check that the server
        // counts this download.
        JSONObject row = StubServer.store().tables.get("theses").get(5);
        int downs = row.getIntValue("downnum");
        ContentDetailActivity detail = open(6);
        Progress progress = new Progress();
        // Unregistered in finally so the subscriber never outlives this test.
        EventBus.getDefault().register(progress);
        try {
            detail.downTV.performClick();
            // The button reads 下载中 as soon as it is clicked, before the service runs.
            assertEquals("下载中", detail.downTV.getText().toString());
            Docs.runStartedService();
            assertTrue(Host.runUntil(() -> "下载完成".equals(detail.downTV.getText().toString())));
        } finally {
            EventBus.getDefault().unregister(progress);
        }
        // The last entry must be at 100%, with the notification at its maximum of 868 bytes.
        assertEquals("100% 868/868", progress.seen.get(progress.seen.size() - 1));
        NotificationManager nm = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification remains once the download is done.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertTrue(Host.runUntil(() -> row.getIntValue("downnum") == downs + 1));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/stubserver/seed/sample.pdf")),
                Files.readAllBytes(Docs.downloaded("电商网站用户行为分析.pdf").toPath()));
        // There must be one completed record; its total of 0.85KB follows from 868 / 1024 ≈ 0.848,
        // and downTime has minute precision.
        List<DownLoadModel> saved = DataSupport.select("title", "total", "downTime", "completed").find(DownLoadModel.class);
        assertEquals(1, saved.size());
        assertEquals("电商网站用户行为分析.pdf", saved.get(0).getTitle());
        assertEquals("0.85KB", saved.get(0).getTotal());
        assertEquals(1, saved.get(0).getCompleted());
        assertTrue(saved.get(0).getDownTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // Reopening thesis 6 finds the record: the click shows 下载完成 at once, starts no service and
        // adds no second record.
        ContentDetailActivity again = open(6);
        again.downTV.performClick();
        assertEquals("下载完成", again.downTV.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(1, DataSupport.select("id").find(DownLoadModel.class).size());
    }

    /** A product's download ending while a thesis is open passes the thesis screen by. */
    @Test
    public void anotherTypesDownloadPassesTheThesisScreenBy() {
        Host.logIn(Docs.UID);
        open(1);
        // WIFI lets DownloadsTest.download click through without the mobile-data dialog.
        Docs.network(ConnectivityManager.TYPE_WIFI);
        DownloadsTest.download(1);
        // While the product download finishes, no Event log line may end with the thesis screen's
        // class name.
        assertTrue(ShadowLog.getLogsForTag("Event").stream().noneMatch(l -> l.msg.endsWith(ContentDetailActivity.class.getName())));
    }

    @Test
    public void shareReportsEachResult() {
        Host.logIn(null);
        ContentDetailActivity detail = open(2);
        String[] shown = new String[4];
        // QQ should succeed, WEIXIN_FAVORITE report a collect, SINA fail with an error and null
        // report a cancel; the expected toasts line up index by index.
        SHARE_MEDIA[] picks = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, null};
        for (int i = 0; i < 4; i++) {
            ShareAction.picked = picks[i];
            ShareAction.pickedError = i == 2 ? new IllegalStateException("no network") : null;
            detail.shareIV.performClick();
            shown[i] = ShadowToast.getTextOfLatestToast();
            // Idling runs the posted share work before the next round sets the static fields.
            shadowOf(detail.getMainLooper()).idle();
        }
        assertArrayEquals(new String[]{"分享成功", "收藏成功", "分享失败", "取消分享"}, shown);
    }

    @Test
    public void loggedOutActionsOpenLogin() {
        // Logged out, all six buttons across both screens must open LoginActivity.
        Host.logIn(null);
        ContentDetailActivity thesis = open(1);
        TempletVo vo = new TempletVo();
        vo.setTempletId(1);
        ContentDetail1Activity templet = Docs.open(ContentDetail1Activity.class, "templet", "templetVo", vo);
        assertTrue(Host.runUntil(() -> templet.onlyDownLay.getVisibility() == View.VISIBLE));
        for (View v : new View[]{thesis.favIV, thesis.likeIV, thesis.downTV, templet.favIV, templet.likeIV, templet.onlyDownLay}) {
            v.performClick();
            // Idling records the started login; getNextStartedActivity removes it, so each button
            // is checked on its own.
            shadowOf(thesis.getMainLooper()).idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
