/*
 * Tests the messages hub, the system notice list and the push receiver. push sends a JPush-style
 * broadcast whose extra wraps the notice JSON as a string under "customparam". It then idles the
 * main looper so the receiver runs before the assertions. Unread counts are LitePal
 * MessageCountModel rows, one per message type, cleared in setUp and read by count. The tests
 * check badge counts, the reset of those counts when a notice is opened, and which screen each
 * notice type or business type starts, including login when logged out.
 */
package com.yr.byb.messages;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.MemberApplyListActivity;
import com.yr.byb.activity.NoticeListActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.model.MessageCountModel;
import com.yr.byb.model.message.MessageModel;
import com.yr.byb.model.product.ProductVo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 messages hub, J23 system notices, N1 push receiver. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The application and config are shared by every test here, so the login flag and tokens that
     * a test sets carry on through that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConfigUtil config = ConfigUtil.getInstance(app);

    @Before
    public void setUp() {
        Host.server();
        // Clearing the counts gives each test a zero start. count() takes get(0), so it throws if
        // no row exists yet for that type.
        DataSupport.deleteAll(MessageCountModel.class);
    }

    /** A JPush broadcast to the manifest's receiver; extra = {"customparam": inner}. */
    private void push(String action, JSONObject inner) throws Exception {
        app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA,
                new JSONObject().put("customparam", inner.toString()).toString()));
        // The broadcast is only delivered when the main looper runs, so the idle makes the
        // receiver's work finish before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject notice(int type, String title, String btype, String bussid, String url) throws Exception {
        return new JSONObject().put("type", type).put("title", title).put("description", "说明").put("url", url)
                .put("customContent", new JSONObject().put("btype", btype).put("bussid", bussid).toString());
    }

    private static int count(int mtype) {
        return DataSupport.select("id", "mtype", "count").where("mtype=?", "" + mtype).find(MessageCountModel.class).get(0).getCount();
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen.
        return shadowOf(app).getNextStartedActivity();
    }

    private static View row(NoticeListActivity notices, int i) {
        return notices.noticeRecyclerView.getChildAt(i);
    }

    @Test
    public void hubShowsNoticeBadgeAndOpensItsRows() throws Exception {
        // Logged out with a stored token and no live connection, which sets up the later
        // login-redirect checks.
        config.setLogined(false);
        config.setRYToken("ry-t5");
        Host.disconnectIm();
        // One type-0 notice should show as a badge of "1".
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice(0, "T", "", "", ""));
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // Tab 3 is the message tab, and the wait below covers its fragment's view being created.
        main.myMainTab.getChildAt(3).performClick();
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.sysIV) != null));
        View sysIV = main.findViewById(R.id.sysIV);
        // The badge is the second child of sysIV's parent.
        TextView badge = (TextView) ((ViewGroup) sysIV.getParent()).getChildAt(1);
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());

        ((ViewGroup) main.findViewById(R.id.bh_parent_layout1)).getChildAt(0).performClick();
        // Opening the notice list from the hub resets the type-0 count to zero.
        assertEquals(NoticeListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count(0));
        // Both rows are captured once and clicked again after the login flag changes.
        View apply = ((ViewGroup) main.findViewById(R.id.bh_parent_layout)).getChildAt(0);
        View chats = ((ViewGroup) main.findViewById(R.id.bh_parent_layout2)).getChildAt(0);
        apply.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        chats.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Once logged in, applications open their own list, while chats only log that the
        // conversation list is unavailable.
        config.setLogined(true);
        apply.performClick();
        assertEquals(MemberApplyListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShadowLog.clear();
        chats.performClick();
        assertEquals("conversation list not available", ShadowLog.getLogsForTag("RongIM").get(0).msg);
        Host.disconnectIm();
    }

    @Test
    public void pushedNoticeIsListedAndOpensItsDetail() throws Exception {
        // The stored id is cleared first so the next check proves the broadcast's id was saved.
        config.setRegid("");
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-t5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reg-t5", config.getRegid());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice(0, "旧通知", "", "", ""));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice(0, "T", "product", "4", ""));
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // The newer notice is row 0, so the list shows the most recent first, and two receipts
        // give a count of 2.
        assertEquals("T", ((TextView) row(notices, 0).findViewById(R.id.titleTV)).getText().toString());
        assertEquals("旧通知", ((TextView) row(notices, 1).findViewById(R.id.titleTV)).getText().toString());
        assertEquals(2, count(0));

        // Opening a product notice clears the type-0 count and starts a detail with a ProductVo
        // for bussid 4.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice(0, "T", "product", "4", ""));
        assertEquals(0, count(0));
        Intent open = started();
        assertEquals(4, ((ProductVo) open.getSerializableExtra("productVo")).getProductId());
        // The detail is built from that intent and must show product 4's name once loaded.
        ContentDetail1Activity detail = Robolectric.buildActivity(ContentDetail1Activity.class, open).setup().get();
        assertTrue(Host.runUntil(() -> "液压系统设计".equals(detail.nameTV.getText().toString())));
    }

    @Test
    public void pushedApplicationIsCountedAndOpensByLogin() throws Exception {
        // A type-1 (application) notice is counted under mtype 1.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice(1, "申请", "", "", ""));
        assertEquals(1, count(1));
        config.setLogined(true);
        // While logged in, opening it goes to the apply list, and while logged out it goes to
        // login.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice(1, "申请", "", "", ""));
        assertEquals(0, count(1));
        assertEquals(MemberApplyListActivity.class.getName(), started().getComponent().getClassName());
        config.setLogined(false);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice(1, "申请", "", "", ""));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // A type-0 notice with a url and no business type opens the web view with that url.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice(0, "网页", "", "", "http://www.sample-site.example/app/aboutus"));
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.sample-site.example/app/aboutus", web.getStringExtra("url"));
    }

    @Test
    public void noticeRowOpensTempletDetail() throws Exception {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice(0, "模板通知", "templet", "3", ""));
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        row(notices, 0).findViewById(R.id.contentLay).performClick();
        // Tapping a templet notice row opens the detail for templet 3.
        ContentDetail1Activity detail = Host.next(notices);
        assertTrue(Host.runUntil(() -> "开题报告模板".equals(detail.nameTV.getText().toString())));
    }

    @Test
    public void noticeRowOpensByBussType() throws Exception {
        // Each row is a business type, a business id and a link. The first two rows carry ids, and
        // the last carries only a url.
        String[][] rows = {{"thesis", "2", ""}, {"course", "1", ""}, {"", "", "http://www.sample-site.example/app/agreement"}};
        Class<?>[] screens = {ContentDetailActivity.class, CourseDetailActivity.class, WebViewActivity.class};
        for (String[] r : rows) {
            MessageModel m = new MessageModel();
            m.setBussType(r[0]);
            m.setBussId(r[1]);
            m.setLinkUrl(r[2]);
            m.setTitle(r[0]);
            // Only rows without a link get a picture, so thesis and course have one and the link
            // row does not.
            m.setPicUrl(r[2].isEmpty() ? "upload/msg/1.png" : "");
            m.save();
        }
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // Rows appear in reverse of their save order. The course row, which has a picture, shows
        // its title in titleTV2, and the link row without one shows titleTV.
        assertEquals("course", ((TextView) row(notices, 1).findViewById(R.id.titleTV2)).getText().toString());
        assertTrue(row(notices, 0).findViewById(R.id.titleTV).isShown());
        Intent next = null;
        // Walking from row 2 down to row 0 lines up with the screens array, so i = 0 is thesis,
        // then course, then the link.
        for (int i = 0; i < 3; i++) {
            row(notices, 2 - i).findViewById(R.id.contentLay).performClick();
            next = shadowOf(notices).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The final intent is the web view's, and it must carry the link row's url.
        assertEquals(rows[2][2], next.getStringExtra("url"));
    }
}
