/*
 * Checks the My page, which is tab 4 of the tab shell, for user 3: the header and the three
 * counts, which the test recomputes from the stub store. Every row must open its screen with the
 * right extras. openMyPage and our are shared with the other user tests. One test starts the shell
 * with no network, so the home reply never comes, and checks that the notes row then does nothing.
 * The logout test cancels once, then confirms and follows the shell that opens.
 */
package com.yr.byb.user;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.activity.CollectMainActivity;
import com.yr.byb.activity.DownLoadMainActivity;
import com.yr.byb.activity.EditUserInfoActivity;
import com.yr.byb.activity.FeedBackActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.MainActivity;
import com.yr.byb.activity.MemberFriendListActivity;
import com.yr.byb.activity.MemberInfoActivity;
import com.yr.byb.activity.OurBangHuiActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.fragment.OurFragment;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.user.UserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 My page (tab 4 of the tab shell): header, counts from user/home, its rows, logout. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private final ConfigUtil config = ConfigUtil.getInstance(RuntimeEnvironment.getApplication());

    /** Logged in as uid, the tab shell with tab 4 shown and filled from user/home. */
    static ActivityController<Main1Activity> openMyPage(String uid) {
        Host.server();
        Host.logIn(uid);
        ActivityController<Main1Activity> shell = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity main = shell.get();
        main.myMainTab.getChildAt(4).performClick();
        assertTrue(Host.runUntil(() -> main.ourFragement.isVisible() && our(main).userVo != null));
        return shell;
    }

    static OurFragment our(Main1Activity main) {
        return (OurFragment) main.ourFragement;
    }

    /**
     * Counts the store rows that match, giving the number the page should show.
     */
    private static long count(String table, java.util.function.Predicate<JSONObject> p) {
        return StubServer.store().tables.get(table).stream().filter(p).count();
    }

    @Test
    public void showsProfileCountsAndOpensEachRow() throws Exception {
        Main1Activity main = openMyPage("3").get();
        OurFragment our = our(main);
        assertEquals("王五", our.nameTV.getText().toString());
        assertEquals("我是王五", our.desTV.getText().toString());
        // Circles count if their members array holds 3; friendships count only with status 1, in
        // either direction.
        assertEquals(count("circles", c -> c.getJSONArray("members").contains(3)) + "", our.bhCountTV.getText().toString());
        assertEquals(count("friends", f -> f.getIntValue("status") == 1 && (f.getIntValue("fromId") == 3 || f.getIntValue("toId") == 3)) + "",
                our.friendCountTV.getText().toString());
        assertEquals(count("notes", n -> n.getIntValue("userId") == 3) + "", our.noteCountTV.getText().toString());

        // rows and screens are parallel arrays: row i must start screens[i].
        View[] rows = {our.collectRLay, our.countRLay, our.downLoadRLay, our.circlesLay, our.friendLay, our.noteLay,
                our.feedbackRLay, our.aboutRlay, our.userXYRlay};
        Class<?>[] screens = {CollectMainActivity.class, EditUserInfoActivity.class, DownLoadMainActivity.class,
                OurBangHuiActivity.class, MemberFriendListActivity.class, MemberInfoActivity.class,
                FeedBackActivity.class, WebViewActivity.class, WebViewActivity.class};
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            Host.rearmClicks();
            rows[i].performClick();
            // getNextStartedActivity takes each intent off the queue, so every click's intent is
            // read exactly once.
            started.add(shadowOf(main).getNextStartedActivity());
            assertEquals(screens[i].getName(), started.get(i).getComponent().getClassName());
        }
        // Index 1 is the profile row and index 5 the notes row, which passes the user as a note
        // with fromSrc 100.
        assertEquals(3, ((UserVo) started.get(1).getSerializableExtra("userVo")).getUserId());
        assertEquals(3, ((Note) started.get(5).getSerializableExtra("note")).getUserId());
        assertEquals(100, started.get(5).getIntExtra("fromSrc", 0));
        // The last two rows open the same web screen with different addresses.
        assertTrue(started.get(7).getStringExtra("url").endsWith("/app/aboutus"));
        assertTrue(started.get(8).getStringExtra("url").endsWith("/app/agreement"));
    }

    @Test
    public void notesRowWithoutTheHomeReplyStaysPut() throws Exception {
        // The current network is saved so finally can restore it for later tests.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Host.logIn("3");
        // No active network, so the home request is not answered and userVo stays unset.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
            main.myMainTab.getChildAt(4).performClick();
            // Only visibility is waited for here, since the home reply never comes.
            assertTrue(Host.runUntil(() -> main.ourFragement.isVisible()));
            Host.rearmClicks();
            our(main).noteLay.performClick();
            // Without the home reply the notes row starts nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }

    @Test
    public void logoutAsksThenClearsLoginAndOpensLegacyShell() throws Exception {
        Main1Activity main = openMyPage("3").get();
        Host.rearmClicks();
        our(main).loginOutBtn.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.withText(dialog, "确定退出当前账号") != null);
        // Cancelling the confirm dialog leaves the login in place.
        Host.withText(dialog, "取消").performClick();
        assertTrue(config.getLogined());

        Host.rearmClicks();
        our(main).loginOutBtn.performClick();
        // The second click builds a new dialog, so the latest one is read again.
        Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertFalse(config.getLogined());
        // Logout clears the stored id to an empty string.
        assertEquals("", config.getUID());
        MainActivity legacy = Host.next(main);
        // On the screen opened after logout, the My entry now leads to the login screen.
        legacy.ourLay.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(legacy).getNextStartedActivity().getComponent().getClassName());
    }
}
