/*
 * Checks the templet detail, ContentDetail1Activity opened with type templet: its fields, liking,
 * collect toggling and downloading on mobile data. Before each test, clicks are rearmed and
 * Docs.UID is logged in. open() waits for the loading image to disappear. click() idles the main
 * looper after each click, so posted work such as dialogs and toasts runs before the next
 * assertion. Expected counts come from the templets table in the StubServer store.
 */
package com.yr.byb.docs;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.model.DownLoadModel;
import com.yr.byb.model.templet.TempletVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 templet / product detail: shown, like once (+1), collect ⇄ uncollect, download with the mobile-data warning. */
@RunWith(RobolectricTestRunner.class)
public class TempletDetailTest {

    @Before
    public void setUp() throws Exception {
        Host.rearmClicks();
        Host.logIn(Docs.UID);
    }

    static ContentDetail1Activity open(int id) {
        TempletVo vo = new TempletVo();
        vo.setTempletId(id);
        ContentDetail1Activity detail = Docs.open(ContentDetail1Activity.class, "templet", "templetVo", vo);
        assertTrue(Host.runUntil(() -> detail.loadingIv.getVisibility() == View.GONE));
        return detail;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(v.getContext().getMainLooper()).idle();
    }

    @Test
    public void detailShowsLikeAddsOneAndFavToggles() {
        // Relies on row 2 of the templets table being templet 3, whose pageViewcount the screen
        // shows unchanged.
        JSONObject row = StubServer.store().tables.get("templets").get(2);
        ContentDetail1Activity detail = open(3);
        assertEquals("开题报告模板", detail.nameTV.getText().toString());
        assertEquals(row.getString("pageViewcount"), detail.viewCountTV.getText().toString());
        // Read from the screen so the check holds whatever the seeded count is.
        int likes = Integer.parseInt(detail.likeCountTV.getText().toString());

        click(detail.likeIV);
        assertTrue(Host.toast("表态成功"));
        // likes + 1 + "" builds the expected text: a count of 7 must read 8 after liking.
        assertEquals(likes + 1 + "", detail.likeCountTV.getText().toString());
        assertTrue(StubServer.store().likes.contains("templet:3:" + Docs.UID));

        click(detail.favIV);
        assertTrue(Host.toast("收藏成功"));
        // A collected templet shows the collect_complete icon.
        assertEquals(R.mipmap.collect_complete, shadowOf(detail.favIV.getDrawable()).getCreatedFromResId());
        click(detail.favIV);
        assertTrue(Host.toast("取消收藏成功"));
        assertFalse(StubServer.store().collects.get("templet:" + Docs.UID).contains("3"));
    }

    @Test
    public void mobileDownloadAsksFirstThenWritesTheFileAndItsRecord() {
        Docs.network(ConnectivityManager.TYPE_MOBILE);
        // Relies on row 3 being templet 4; its pageDowncount is kept to check that the server
        // counts this download.
        JSONObject row = StubServer.store().tables.get("templets").get(3);
        int downs = row.getIntValue("pageDowncount");
        ContentDetail1Activity detail = open(4);

        click(detail.onlyDownLay);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(Host.withText(ask.getWindow().getDecorView(), "你现在使用的是运营商网络可能产生超额流量费用"));
        // Cancelling closes the dialog and starts no download service.
        click(Host.withText(ask.getWindow().getDecorView(), "取消"));
        assertFalse(ask.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        click(detail.onlyDownLay);
        Dialog again = ShadowDialog.getLatestDialog();
        // 继续 starts the download and shows 下载中 before the service has run.
        click(Host.withText(again.getWindow().getDecorView(), "继续"));
        assertEquals("下载中", detail.downStatusTV.getText().toString());
        Docs.runStartedService();
        assertTrue(Host.runUntil(() -> "下载完成".equals(detail.downStatusTV.getText().toString())));
        assertTrue(Docs.downloaded("论文格式规范.docx").exists());
        // Only completed records are read, and exactly one must match the file name with type
        // templet.
        List<DownLoadModel> saved = DataSupport.select("title", "type", "bid").where("completed = 1").find(DownLoadModel.class);
        assertEquals(1, saved.size());
        assertEquals("论文格式规范.docx", saved.get(0).getTitle());
        assertEquals("templet", saved.get(0).getType());
        // The server count rises asynchronously, so it is awaited.
        assertTrue(Host.runUntil(() -> row.getIntValue("pageDowncount") == downs + 1));
    }
}
