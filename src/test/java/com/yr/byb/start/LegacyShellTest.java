package com.yr.byb.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.BangHuiActivity;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.InformationMainActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.MainActivity;
import com.yr.byb.activity.MemberApplyListActivity;
import com.yr.byb.activity.MemberInfoActivity;
import com.yr.byb.activity.MessageMainActivity;
import com.yr.byb.activity.NoticeListActivity;
import com.yr.byb.activity.OurMainActivity;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.model.MessageCountModel;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.response.information.HotInformationRespone;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34 the legacy bottom-bar shell reached after logout, its home sections and my page, N5 its connectivity receiver. */
@RunWith(RobolectricTestRunner.class)
public class LegacyShellTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The screen the logout opens. */
    private static MainActivity afterLogout() {
        Host.server();
        // An intent without extras: no home payload.
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    /**
     * Clicks a bar item and returns the class it started. Fails with a NullPointerException if
     * nothing started.
     */
    private static Class<?> tap(Activity on, int bar) throws Exception {
        on.findViewById(bar).performClick();
        Intent next = shadowOf(on).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void barOpensEachScreenAndGatesMyPage() throws Exception {
        ConfigUtil.getInstance(ctx).setLogined(false);
        MainActivity main = afterLogout();
        assertEquals(InformationMainActivity.class, tap(main, R.id.information_lay));
        assertEquals(MessageMainActivity.class, tap(main, R.id.message_lay));
        main.findViewById(R.id.bh_lay).performClick();
        BangHuiActivity bh = Host.next(main);
        String circle = StubServer.store().tables.get("circles").get(0).getString("circlesName");
        // The circles load later. This waits until the first circle's name appears anywhere in the
        // window.
        assertTrue(Host.runUntil(() -> Host.texts(bh.getWindow().getDecorView()).contains(circle)));

        // My page while logged out opens login and leaves the circles screen open.
        assertEquals(LoginActivity.class, tap(bh, R.id.our_lay));
        assertFalse(bh.isFinishing());
        // Switching to another tab finishes the circles screen, but the home screen stays.
        assertEquals(InformationMainActivity.class, tap(bh, R.id.information_lay));
        assertTrue(bh.isFinishing());
        assertFalse(main.isFinishing());

        // Once logged in, my page opens directly. finally logs out again even if the assert fails.
        Host.logIn("1");
        try {
            assertEquals(OurMainActivity.class, tap(main, R.id.our_lay));
        } finally {
            ConfigUtil.getInstance(ctx).setLogined(false);
        }
    }

    /** The count stored for mtype (0 notices, 1 applications). */
    private static int count(int mtype) {
        return DataSupport.select("count").where("mtype=?", "" + mtype).find(MessageCountModel.class).get(0).getCount();
    }

    /** A touch on each row of the 消息 screen opens its screen, or the login when it needs one. */
    @Test
    public void messageRowsOpenTheirScreens() throws Exception {
        // Both mtypes start at 3, so it shows which of them a touch clears.
        DataSupport.deleteAll(MessageCountModel.class);
        for (int mtype = 0; mtype < 2; mtype++) {
            MessageCountModel m = new MessageCountModel();
            m.setMtype(mtype);
            m.setCount(3);
            m.save();
        }
        ConfigUtil.getInstance(ctx).setLogined(false);
        ConfigUtil.getInstance(ctx).setRYToken("ry-t1");
        Host.disconnectIm();
        MainActivity main = afterLogout();
        main.findViewById(R.id.message_lay).performClick();
        MessageMainActivity messages = Host.next(main);
        ShadowActivity shown = shadowOf(messages);
        // Starts are awaited, since they happen after the touch returns.
        Host.touch(messages.findViewById(R.id.bh_parent_layout1));
        assertTrue(Host.runUntil(() -> shown.peekNextStartedActivity() != null));
        assertEquals(NoticeListActivity.class.getName(), shown.getNextStartedActivity().getComponent().getClassName());
        // Opening notices clears only mtype 0: [3, 3] becomes [0, 3].
        assertEquals(List.of(0, 3), List.of(count(0), count(1)));
        // Logged out, both the application and chat rows open login.
        for (int row : new int[]{R.id.bh_parent_layout, R.id.bh_parent_layout2}) {
            Host.touch(messages.findViewById(row));
            assertTrue(Host.runUntil(() -> shown.peekNextStartedActivity() != null));
            assertEquals(LoginActivity.class.getName(), shown.getNextStartedActivity().getComponent().getClassName());
        }

        Host.logIn("1");
        try {
            Host.touch(messages.findViewById(R.id.bh_parent_layout));
            assertTrue(Host.runUntil(() -> shown.peekNextStartedActivity() != null));
            assertEquals(MemberApplyListActivity.class.getName(), shown.getNextStartedActivity().getComponent().getClassName());
            // Opening applications while logged in clears mtype 1.
            assertEquals(0, count(1));
            ShadowLog.clear();
            Host.touch(messages.findViewById(R.id.bh_parent_layout2));
            // Waits for the chat row's log entry.
            assertTrue(Host.runUntil(() -> !ShadowLog.getLogsForTag("RongIM").isEmpty()));
            assertEquals("conversation list not available", ShadowLog.getLogsForTag("RongIM").get(0).msg);
        } finally {
            ConfigUtil.getInstance(ctx).setLogined(false);
            Host.disconnectIm();
        }
    }

    /** Hot courses fill four slots at most, and "换一批" redraws each slot's free and price badges. */
    @Test
    public void hotCoursesKeepToFourSlotsAndRefreshRedrawsTheirBadges() throws Exception {
        Host.server();
        Host.rearmClicks();
        HotInformationRespone payload = new HotInformationRespone();
        // Five courses are given against four slots.
        payload.setListCourseVo(JSON.parseArray(JSON.toJSONString(StubServer.store().tables.get("courses").subList(0, 5)), CourseVo.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("indexResponse", payload)).setup().get();
        // The first slot holds a free course: free badge shown, price hidden.
        assertEquals(List.of("Java入门", View.VISIBLE, View.GONE), List.of(main.courseNameTV.getText().toString(),
                main.freeIV.getVisibility(), main.courseMoneyTV.getVisibility()));
        main.refreshLay1.performClick();
        assertTrue(Host.runUntil(() -> "C语言程序设计".equals(main.courseNameTV.getText().toString())));
        // After the refresh, the slot holds a priced course: the badges swap and the price reads
        // 23.9.
        assertEquals(List.of(View.GONE, View.VISIBLE, "23.9"), List.of(main.freeIV.getVisibility(),
                main.courseMoneyTV.getVisibility(), main.courseMoneyTV.getText().toString()));
    }

    /** With no home payload at all, "换一批" fills the templet and product slots, which open their details. */
    @Test
    public void refreshWithNoPayloadFillsSlotsThatOpenTheirDetails() throws Exception {
        // Contants.indexResponse is static. It is saved here and restored in finally so later
        // tests see the same value.
        HotInformationRespone cached = Contants.indexResponse;
        Contants.indexResponse = null;
        try {
            MainActivity main = afterLogout();
            Host.rearmClicks();
            // refreshLay3 fills the templet slot and refreshLay2 the product slot, even with no
            // payload.
            main.refreshLay3.performClick();
            assertTrue(Host.runUntil(() -> main.templetClickLay.isShown()));
            Host.tap(main.templetClickLay);
            Intent templet = shadowOf(main).getNextStartedActivity();
            assertEquals(List.of(ContentDetail1Activity.class.getName(), "templet"),
                    List.of(templet.getComponent().getClassName(), templet.getStringExtra("type")));
            main.refreshLay2.performClick();
            assertTrue(Host.runUntil(() -> main.productClickLay.isShown()));
            Host.tap(main.productClickLay);
            Intent product = shadowOf(main).getNextStartedActivity();
            assertEquals(List.of(ContentDetail1Activity.class.getName(), "product"),
                    List.of(product.getComponent().getClassName(), product.getStringExtra("type")));
        } finally {
            Contants.indexResponse = cached;
        }
    }

    /** My page's topic and profile rows do nothing until the profile has loaded, then open their screens. */
    @Test
    public void myPageRowsWaitForTheProfile() throws Exception {
        Host.server();
        Host.logIn("3");
        try {
            ActivityController<OurMainActivity> page = Robolectric.buildActivity(OurMainActivity.class);
            // Setup runs offline, so the profile load fails and userVo stays null.
            Host.offline(page::setup);
            OurMainActivity our = page.get();
            // Before the profile loads, neither row starts anything. Clicks are re-armed before
            // each one so a rejected click is not a repeat guard.
            for (View row : new View[]{our.noteLay, our.countRLay}) {
                Host.rearmClicks();
                row.performClick();
                assertNull(shadowOf(our).getNextStartedActivity());
            }
            // Pause and resume make the page load the profile again, this time online.
            page.pause().resume();
            assertTrue(Host.runUntil(() -> our.userVo != null));
            Host.rearmClicks();
            our.noteLay.performClick();
            assertEquals(MemberInfoActivity.class.getName(), shadowOf(our).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ConfigUtil.getInstance(ctx).setLogined(false);
            Host.disconnectIm();
        }
    }

    @Test
    public void homeToastsWhenTheNetworkGoes() {
        MainActivity main = afterLogout();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so finally can put the original network back.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is the no-connection case the receiver must report.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            // The receiver reacts only to this broadcast, not to the shadow change itself.
            ctx.sendBroadcast(new Intent(BaseActivity.CONNECTIVITY_CHANGE_ACTION));
            assertTrue(Host.toast(ctx.getString(R.string.nonetwork)));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }
}
