/*
 * Tests friend applications and the friend list against the stub server, which each test starts in
 * setUp. relate appends one row to the server's friends table. A test then logs in as the
 * receiving user and builds the screen. The first test accepts an application and checks that the
 * row leaves the list and the success toast shows. Then a fresh apply list must show its no-data
 * layout and the friend list must name the applicant. The second test checks a friend row's texts
 * and that tapping it logs that the private chat is unavailable.
 */
package com.yr.byb.messages;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.MemberApplyListActivity;
import com.yr.byb.activity.MemberFriendListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.yr.byb.Host.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24 friend applications, J25 friends and chat. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Before
    public void setUp() {
        Host.server();
    }

    /** A row of the server's friends table: status 0 = application, 1 = friends. */
    private static void relate(int from, int to, int status) {
        JSONObject f = new JSONObject();
        f.put("fromId", from);
        f.put("toId", to);
        f.put("note", "加个好友吧");
        f.put("status", status);
        // createTime takes the current time in milliseconds.
        f.put("createTime", System.currentTimeMillis());
        StubServer.store().tables.get("friends").add(f);
    }

    @Test
    public void acceptedApplicantJoinsFriendList() throws Exception {
        // User 16 applies to user 15, and the test is logged in as 15, so the apply list must show
        // exactly that one row.
        relate(16, 15, 0);
        Host.logIn("15");
        MemberApplyListActivity apply = Robolectric.buildActivity(MemberApplyListActivity.class).setup().get();
        assertTrue(Host.runUntil(() -> apply.friendapplyRecyclerView.getChildCount() == 1));
        View row = apply.friendapplyRecyclerView.getChildAt(0);
        // The expected texts are the applicant's name, the note set by relate, and the accept
        // label, in that view order.
        assertEquals("[韩八, 加个好友吧, 接受]", texts(row).toString());
        row.findViewById(R.id.acceptTV).performClick();
        assertTrue(Host.runUntil(() -> apply.friendapplyRecyclerView.getChildCount() == 0));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // A new activity fetches again, so the no-data layout shows that the accepted application
        // is gone on the server as well.
        MemberApplyListActivity again = Robolectric.buildActivity(MemberApplyListActivity.class).setup().get();
        assertTrue(Host.runUntil(() -> again.noDataLayout.isShown()));
        MemberFriendListActivity friends = Robolectric.buildActivity(MemberFriendListActivity.class).setup().get();
        assertTrue(Host.runUntil(() -> texts(friends.friendRecyclerView).contains("韩八")));
    }

    @Test
    public void friendRowOpensPrivateChat() throws Exception {
        // Status 1 makes 14 and 13 friends already, so user 14's list shows the one row for user
        // 13.
        relate(14, 13, 1);
        Host.logIn("14");
        MemberFriendListActivity friends = Robolectric.buildActivity(MemberFriendListActivity.class).setup().get();
        assertTrue(Host.runUntil(() -> friends.friendRecyclerView.getChildCount() == 1));
        View row = friends.friendRecyclerView.getChildAt(0);
        assertEquals("[卫五, 清华大学]", texts(row).toString());
        // The connection is made before the tap and the log is cleared, so get(0) below is the
        // tap's own RongIM message.
        friends.connect("ry-t5");
        ShadowLog.clear();
        Host.tap(row);
        assertEquals("private chat with 13 (卫五) not available", ShadowLog.getLogsForTag("RongIM").get(0).msg);
        // The IM connection is dropped so later tests start disconnected.
        Host.disconnectIm();
    }
}
