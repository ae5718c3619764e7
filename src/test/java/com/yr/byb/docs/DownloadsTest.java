/*
 * Covers the downloads screen together with the download flow that feeds it. download() opens a
 * product detail, clicks its download button, runs the DLService that click asked for and waits
 * for 下载完成. The list test then reads the files and LitePal records those runs left. setUp calls
 * Host.rearmClicks, logs in as Docs.UID and selects WIFI, so no mobile-data question stops a
 * download. One test registers itself on the EventBus for DownEvent and stops the server to see a
 * failed download announced.
 */
package com.yr.byb.docs;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.DownLoadMainActivity;
import com.yr.byb.core.download.DLService;
import com.yr.byb.core.event.DownEvent;
import com.yr.byb.model.DownLoadModel;
import com.yr.byb.model.product.ProductVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31 My downloads: the completed downloads newest first; open by MIME (a toast when no app opens it), delete file, row and record. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Before
    public void setUp() throws Exception {
        Host.rearmClicks();
        Host.logIn(Docs.UID);
        Docs.network(ConnectivityManager.TYPE_WIFI);
    }

    /** Downloads a product from its detail screen; on WIFI no question is asked. */
    static void download(int productId) {
        ProductVo vo = new ProductVo();
        vo.setProductId(productId);
        ContentDetail1Activity detail = Docs.open(ContentDetail1Activity.class, "product", "productVo", vo);
        // The download button is awaited because it appears only after the product loads.
        assertTrue(Host.runUntil(() -> detail.onlyDownLay.getVisibility() == View.VISIBLE));
        detail.onlyDownLay.performClick();
        // Robolectric does not run started services, so runStartedService builds DLService with
        // the started intent.
        Docs.runStartedService();
        assertTrue(Host.runUntil(() -> "下载完成".equals(detail.downStatusTV.getText().toString())));
    }

    static String text(DownLoadMainActivity screen, int row, int id) {
        return ((TextView) screen.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsDownloadsNewestFirstOpensAndDeletes() {
        // Before any download the no-data layout shows; this controller is destroyed before the
        // second screen is built.
        ActivityController<DownLoadMainActivity> empty = Robolectric.buildActivity(DownLoadMainActivity.class).setup();
        assertEquals(View.VISIBLE, empty.get().noDataLayout.getVisibility());
        empty.pause().stop().destroy();

        // Product 2 is downloaded before product 1, so newest first puts product 1's 减速器设计.pdf in
        // row 0.
        download(2);
        download(1);
        DownLoadMainActivity screen = Robolectric.buildActivity(DownLoadMainActivity.class).setup().get();
        assertEquals(View.GONE, screen.noDataLayout.getVisibility());
        assertEquals(2, screen.recyclerView.getChildCount());
        assertEquals("减速器设计.pdf", text(screen, 0, R.id.nameTV));
        assertEquals("数控机床电气控制.docx", text(screen, 1, R.id.nameTV));
        assertEquals("0.85KB", text(screen, 0, R.id.totalTV));
        assertTrue(text(screen, 0, R.id.downTimeTV).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // Opening a row sends ACTION_VIEW with a MIME type taken from the file extension and a
        // file URI of the downloaded copy.
        screen.recyclerView.getChildAt(0).findViewById(R.id.openIV).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(Docs.downloaded("减速器设计.pdf")), view.getData());
        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // screen must answer with the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no PDF viewer installed
        screen.recyclerView.getChildAt(0).findViewById(R.id.openIV).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertEquals("没有可打开此文件的应用", ShadowToast.getTextOfLatestToast());

        File docx = Docs.downloaded("数控机床电气控制.docx");
        // Deleting row 1 must remove its file, its list row and its database record together.
        screen.recyclerView.getChildAt(1).findViewById(R.id.delIV).performClick();
        assertFalse(docx.exists());
        assertEquals(1, screen.recyclerView.getChildCount());
        List<DownLoadModel> left = DataSupport.select("title").find(DownLoadModel.class);
        assertEquals(1, left.size());
        assertEquals("减速器设计.pdf", left.get(0).getTitle());

        // The file is removed outside the screen while its row stays, so opening the row must
        // toast 文件不存在.
        assertTrue(Docs.downloaded("减速器设计.pdf").delete());
        screen.recyclerView.getChildAt(0).findViewById(R.id.openIV).performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    private final List<DownEvent> events = new ArrayList<>();

    /**
     * greenrobot EventBus delivers DownEvent posts to this public onEvent method by its name.
     */
    public void onEvent(DownEvent event) {
        events.add(event);
    }

    /** A download that cannot reach the server is announced as not complete. */
    @Test
    public void failedDownloadIsAnnounced() {
        ProductVo vo = new ProductVo();
        vo.setProductId(3);
        ContentDetail1Activity detail = Docs.open(ContentDetail1Activity.class, "product", "productVo", vo);
        assertTrue(Host.runUntil(() -> detail.onlyDownLay.getVisibility() == View.VISIBLE));
        detail.onlyDownLay.performClick();
        // Registered after the click, so the list holds only events from the service run.
        EventBus.getDefault().register(this);
        Host.server().stop();
        try {
            Docs.runStartedService();
            assertTrue(Host.runUntil(() -> !events.isEmpty()));
        } finally {
            // Host.server() is called again even when the wait fails, so later tests have a
            // server; unregistering stops this instance from collecting events.
            Host.server();
            EventBus.getDefault().unregister(this);
        }
        // The first event is not complete and names product 3 as its bid.
        assertFalse(events.get(0).isComplete());
        assertEquals("3", events.get(0).getBid());
    }

    /** A sticky restart brings no intent: the service ends instead of crashing. */
    @Test
    public void restartWithoutIntentStops() {
        DLService service = Robolectric.buildService(DLService.class).create().get();
        // Called with the null intent that a sticky restart delivers.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
