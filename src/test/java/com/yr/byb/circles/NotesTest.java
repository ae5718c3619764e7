/*
 * Robolectric tests of a topic's detail, its comments and replies, a member's page and the login
 * gates, built on CirclesTest's fresh(), row and topics helpers and the same shared StubServer
 * store. Screens are opened as a person would, by tapping rows and buttons and following
 * Host.next, so each test depends on the circle and topic seeds named in its lookups.
 */
package com.yr.byb.circles;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.BangHuiNoteListActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.MemberInfoActivity;
import com.yr.byb.activity.NewNoteCommentActivity;
import com.yr.byb.activity.NoteDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.yr.byb.Host.tap;
import static com.yr.byb.Host.texts;
import static com.yr.byb.Host.toast;
import static com.yr.byb.circles.CirclesTest.row;
import static com.yr.byb.circles.CirclesTest.topics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 topic detail, J20 comment and reply, J21 member page, and the login gates of the circle screens. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void setUp() throws Exception {
        // Same reset as CirclesTest: logged in as user 19, click guard re-armed, a new EventBus.
        CirclesTest.fresh();
    }

    /** Seeded topic 2 of circle 1: three comments, the third replying to the first. */
    static NoteDetailActivity topic(BangHuiNoteListActivity topics) throws Exception {
        // Finds the row by title among the rows now attached.
        tap(row(topics.noteListRecyclerView, "英语作文怎么准备").findViewById(R.id.bh_parent_layout));
        NoteDetailActivity detail = Host.next(topics);
        // At least three rather than exactly three, since commentAndReplyAppearWithTheNextFloors
        // posts to this topic and removes nothing.
        assertTrue(Host.runUntil(() -> comments(detail).size() >= 3));
        return detail;
    }

    /** The comment rows, without the topic header attached above them. */
    static List<View> comments(NoteDetailActivity detail) {
        // Keeps only children with a floorTV, which drops the topic header; like row, it sees
        // attached children only.
        List<View> rows = new ArrayList<>();
        ViewGroup list = detail.commentRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.floorTV) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void topicShowsCommentsAndItsLikeReachesTheList() throws Exception {
        BangHuiNoteListActivity topics = topics(1);
        View row = row(topics.noteListRecyclerView, "英语作文怎么准备");
        // Views and likes read from the list row before the topic is opened.
        int views = Integer.parseInt(text(row, R.id.viewCountTV)), likes = Integer.parseInt(text(row, R.id.zanCountTV));
        NoteDetailActivity detail = topic(topics);
        assertTrue(Host.runUntil(() -> "考研帮".equals(CirclesTest.text(detail, R.id.circleNameTV))));
        List<View> comments = comments(detail);
        assertEquals(List.of("1楼", "2楼", "3楼"), List.of(text(comments.get(0), R.id.floorTV), text(comments.get(1), R.id.floorTV), text(comments.get(2), R.id.floorTV)));
        // The second comment replies to nothing, so its quoted-reply box is hidden.
        assertFalse(comments.get(1).findViewById(R.id.replayLay).isShown());
        // The third comment quotes the first: that comment's author, 1楼, time and text.
        assertEquals(List.of("王五", "1楼", "2016-03-01 02:00:00", "推荐看范文。"), texts(comments.get(2).findViewById(R.id.replayLay)));

        detail.zanIV.performClick();
        assertTrue(toast("点赞成功"));
        // Looked up again rather than reusing the earlier view, so the check reads the list as it
        // is now.
        row = row(topics.noteListRecyclerView, "英语作文怎么准备");
        assertEquals(likes + 1 + "", text(row, R.id.zanCountTV));
        // Opening the topic counted one view as well.
        assertEquals(views + 1 + "", text(row, R.id.viewCountTV));

        detail.topInfoRLay.performClick();
        MemberInfoActivity member = Host.next(detail);
        assertTrue(Host.runUntil(() -> texts(member.noteRecyclerView).contains("英语作文怎么准备")));
        assertEquals("李四", CirclesTest.text(member, R.id.nameTV));
    }

    @Test
    public void commentAndReplyAppearWithTheNextFloors() throws Exception {
        NoteDetailActivity detail = topic(topics(1));
        // Comments on topic 2 in the store before posting; rows are 0-based, so with 3 comments
        // the new one is index 3 and shows "4楼".
        int floors = (int) StubServer.store().tables.get("comments").stream().filter(c -> c.getString("noteId").equals("2")).count();
        detail.pubTv.performClick();
        NewNoteCommentActivity comment = Host.next(detail);
        comment.findViewById(R.id.sendTV).performClick();
        assertTrue(toast("写几个字呗！"));
        comment.commentET.setText("hi");
        comment.findViewById(R.id.sendTV).performClick();
        assertTrue(Host.runUntil(comment::isFinishing));
        // Relies on every existing comment being on screen, so the new one lands at index floors.
        View last = comments(detail).get(floors);
        assertEquals(List.of(floors + 1 + "楼", "hi"), List.of(text(last, R.id.floorTV), text(last, R.id.commentTV)));

        // Tapping the second comment's body starts a reply to it.
        comments(detail).get(1).findViewById(R.id.commentLay).performClick();
        NewNoteCommentActivity reply = Host.next(detail);
        reply.commentET.setText("re");
        reply.findViewById(R.id.sendTV).performClick();
        assertTrue(Host.runUntil(reply::isFinishing));
        last = comments(detail).get(floors + 1);
        // The reply takes the floor after the new comment and quotes 2楼 with its text.
        assertEquals(List.of(floors + 2 + "楼", "re", "2楼", "多背模板句。"),
                List.of(text(last, R.id.floorTV), text(last, R.id.commentTV), text(last, R.id.rfloorTV), text(last, R.id.rcommentTV)));
    }

    @Test
    public void commentsArePagedByFifteen() throws Exception {
        List<JSONObject> comments = StubServer.store().tables.get("comments"), added = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            // Sixteen comments on topic 7, floors 1 to 16, one more than a page.
            added.add(JSONObject.parseObject("{\"commentId\":" + (900 + i) + ",\"noteId\":\"7\",\"userId\":19,\"floor\":" + i
                    + ",\"commentContent\":\"c" + i + "\",\"commentTime\":1456812000000,\"replyCommentId\":\"\"}"));
        }
        comments.addAll(added);
        try {
            BangHuiNoteListActivity topics = topics(3);
            tap(row(topics.noteListRecyclerView, "求减速器图纸").findViewById(R.id.bh_parent_layout));
            NoteDetailActivity detail = Host.next(topics);
            assertTrue(Host.runUntil(() -> comments(detail).size() == 15));
            // Failed offline load first, then the online one, as in the topic paging test.
            Host.offline(() -> Host.drag(detail.commentRecyclerView, 400, -20000));
            Host.drag(detail.commentRecyclerView, 400, -20000);
            assertTrue(Host.runUntil(() -> comments(detail).size() == 16));
            // Index 15 is the sixteenth comment row, which must show 16楼.
            assertEquals("16楼", text(comments(detail).get(15), R.id.floorTV));
        } finally {
            // Removes the sixteen comments so topic 7 keeps its seeded comments for later tests.
            comments.removeAll(added);
        }
    }

    @Test
    public void myTopicsAreTheCountOnMyPage() throws Exception {
        // Replaces setUp's login with user 3; the next test's fresh() logs back in as 19.
        Host.logIn("3");
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class, new Intent()).setup().get();
        ((ViewGroup) main.findViewById(R.id.my_main_tab)).getChildAt(4).performClick();
        // The tap above selects the fifth tab; wait until its topic count has text.
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.noteLay) != null
                && ((TextView) main.findViewById(R.id.noteLay).findViewById(R.id.noteCountTV)).length() > 0));
        int count = Integer.parseInt(((TextView) main.findViewById(R.id.noteLay).findViewById(R.id.noteCountTV)).getText().toString());
        main.findViewById(R.id.noteLay).performClick();
        MemberInfoActivity mine = Host.next(main);
        // The page must list as many topics as the count shown on the tab.
        assertTrue(Host.runUntil(() -> mine.noteRecyclerView.getChildCount() == count));
        assertEquals("我的话题", CirclesTest.text(mine, R.id.titleTV));
        assertFalse(mine.addFriendBtn.isShown());
        tap(mine.noteRecyclerView.getChildAt(0).findViewById(R.id.membernote_parent_layout));
        assertEquals(NoteDetailActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutActionsOpenLogin() throws Exception {
        BangHuiNoteListActivity topics = topics(1);
        NoteDetailActivity detail = topic(topics);
        detail.topInfoRLay.performClick();
        MemberInfoActivity member = Host.next(detail);
        // Logging out only after all three screens are built, so building them does not hit the
        // gate itself.
        Host.logIn(null);
        for (View v : new View[]{topics.joinBhIV, topics.fab, detail.pubTv, comments(detail).get(0).findViewById(R.id.commentLay), member.addFriendBtn}) {
            v.performClick();
            // Robolectric keeps one queue of started activities for the application, so polling
            // through topics also returns starts made by detail and member; each poll removes the
            // intent it returns.
            assertEquals(LoginActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
