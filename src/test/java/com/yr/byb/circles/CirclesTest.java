/*
 * Robolectric tests of the circle screens, all reading and seeding the same StubServer store:
 * expected counts come from the store rather than fixed numbers, and tests that add topics remove
 * them in finally. Each test starts from fresh(), opens screens by clicks, drags and Host.next,
 * and waits with Host.runUntil, because the screens fill in only after the main looper has run.
 * topics and circle open a circle's topic screen without going through the main screen.
 */
package com.yr.byb.circles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.BangHuiActivity;
import com.yr.byb.activity.BangHuiDetailActivity;
import com.yr.byb.activity.BangHuiNoteListActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.MemberInfoActivity;
import com.yr.byb.activity.NewNoteActivity;
import com.yr.byb.activity.NoteDetailActivity;
import com.yr.byb.activity.OurBangHuiActivity;
import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.model.note.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

import static com.yr.byb.Host.drag;
import static com.yr.byb.Host.tap;
import static com.yr.byb.Host.texts;
import static com.yr.byb.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 circle list, J16 circle topics, J17 members, J19 new topic, J29 my circles. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    /** Seeded user 19 belongs to no circle and is used by these tests only. */
    static final String ME = "19";

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /**
     * Logs in as ME, forgets the screens started before, re-arms @OnClick and drops the EventBus
     * subscribers that earlier tests' screens (never destroyed) left behind.
     */
    static void fresh() throws Exception {
        Host.server();
        Host.logIn(ME);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.rearmClicks();
        // Nulling defaultInstance makes the next EventBus.getDefault() build a new bus with no
        // subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's child showing the text (a row, or the header attached to the list). */
    static View row(View list, String text) {
        // Looks only at direct children; in a RecyclerView those are the rows currently attached,
        // so a row scrolled out of view is not found, and texts skips hidden views.
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The seeded circle as the circle list hands it on. */
    static CirclesVo circle(int id) {
        // Assumes the circles table is seeded in id order from 1, so circle(3) reads index 2; the
        // member count is the size of that row's members array.
        JSONObject c = StubServer.store().tables.get("circles").get(id - 1);
        CirclesVo vo = c.toJavaObject(CirclesVo.class);
        vo.setMemberCount(c.getJSONArray("members").size());
        return vo;
    }

    /** The circle's topic screen, started as a circle row starts it, with its topics shown. */
    static BangHuiNoteListActivity topics(int circleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangHuiNoteListActivity.class)
                .putExtra("circlesVo", circle(circleId)).putExtra("index", 0);
        BangHuiNoteListActivity a = Robolectric.buildActivity(BangHuiNoteListActivity.class, intent).setup().get();
        // Fails the test if no topic row appears within 15 s, so a circle with no topics can't be
        // opened through this helper.
        assertTrue(Host.runUntil(() -> a.noteListRecyclerView.getChildCount() > 0));
        return a;
    }

    @Test
    public void joinAndExitShowInCircleRowAndMyCircles() throws Exception {
        ActivityController<Main1Activity> shell = Robolectric.buildActivity(Main1Activity.class, new Intent()).setup();
        Main1Activity main = shell.get();
        ((ViewGroup) main.findViewById(R.id.my_main_tab)).getChildAt(1).performClick();
        // The tap above switches to the second tab; its list exists only once that tab's view is
        // built, hence the null check before counting rows.
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.bh_recycler_view) != null
                && ((ViewGroup) main.findViewById(R.id.bh_recycler_view)).getChildCount() > 0));
        View list = main.findViewById(R.id.bh_recycler_view);
        // Taken from the seeded members array, so the test holds whatever size the seed gives.
        int members = circle(3).getMemberCount();
        // The row shows the count followed by 人, e.g. 4 members give "4人".
        assertTrue(texts(row(list, "设计帮")).contains(members + "人"));
        tap(row(list, "设计帮").findViewById(R.id.bh_parent_layout));
        BangHuiNoteListActivity topics = Host.next(main);
        assertEquals("设计帮", text(topics, R.id.bhName));

        // ME belongs to no circle, so this first click joins and the second one, further down,
        // exits.
        topics.joinBhIV.performClick();
        assertTrue(toast("加入成功！"));
        // members + 1 + "" adds before concatenating: 4 members give "5", not "41".
        assertEquals(members + 1 + "", text(topics, R.id.memberCountTV));
        // The circle list on the still-open main screen must update without being reloaded.
        assertTrue(texts(row(list, "设计帮")).contains(members + 1 + "人"));
        OurBangHuiActivity mine = Robolectric.buildActivity(OurBangHuiActivity.class, new Intent()).setup().get();
        // A newly built My Circles screen loads from the store, so this checks the join was saved
        // there.
        assertTrue(Host.runUntil(() -> texts(mine.banghuiRecyclerView).contains("设计帮")));

        topics.joinBhIV.performClick();
        assertTrue(toast("退出成功！"));
        assertEquals(members + "", text(topics, R.id.memberCountTV));
        assertTrue(texts(row(list, "设计帮")).contains(members + "人"));
        shell.pause().stop().destroy();
        // After destroy the circle fragment must no longer be registered on the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(main.bhFragement));
    }

    @Test
    public void topicRowsOpenReportAndShare() throws Exception {
        BangHuiNoteListActivity topics = topics(1);
        assertTrue(Host.runUntil(() -> texts(topics.zhidingRecyclerView).contains("【置顶】考研帮版规")));
        View row = row(topics.noteListRecyclerView, "数学复习计划");
        assertTrue(texts(row).containsAll(List.of("王五", "2016-03-01 02:00:00", "分享我的计划表。")));
        // Counts reports on topic 3 already in the shared store, so the check below is for exactly
        // one more.
        long reports = StubServer.store().reports.stream().filter(r -> "3".equals(r.getString("noteId"))).count();

        row.findViewById(R.id.otherLay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet lists 分享, 举报, 取消 in that order; the tap below relies on 举报 being item 1.
        assertEquals(List.of("分享", "举报", "取消"), texts(sheet.getWindow().getDecorView()));
        ((ViewGroup) sheet.findViewById(R.id.widget_sheet_items)).getChildAt(1).performClick();
        assertTrue(toast("举报成功！"));
        assertEquals(reports + 1, StubServer.store().reports.stream().filter(r -> "3".equals(r.getString("noteId"))).count());
        row.findViewById(R.id.otherLay).performClick();
        // Set before item 0, 分享, is tapped, so the share it starts finds QQ in ShareAction.picked.
        ShareAction.picked = SHARE_MEDIA.QQ;
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widget_sheet_items)).getChildAt(0).performClick();
        assertTrue(toast("分享成功"));

        tap(row.findViewById(R.id.bh_parent_layout));
        Intent detail = shadowOf(topics).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", ((Note) detail.getSerializableExtra("note")).getNoteId());
        // The index extra must be the row's position among the list's attached children.
        assertEquals(((ViewGroup) topics.noteListRecyclerView).indexOfChild(row), detail.getIntExtra("index", -1));
        tap(row(topics.zhidingRecyclerView, "【置顶】考研帮版规").findViewById(R.id.zd_parent_layout));
        assertEquals("1", ((Note) shadowOf(topics).getNextStartedActivity().getSerializableExtra("note")).getNoteId());
    }

    /** Gives circle 3 sixteen more topics, so that its list has a second page. */
    static List<JSONObject> addTopics() {
        // Ids 900 to 915 in circle 3 by user 19, titles T0 to T15; pubtime grows with i, so T15 is
        // the newest added topic and T0 the oldest. Sixteen alone exceed one page of 15.
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            added.add(JSONObject.parseObject("{\"noteId\":\"" + (900 + i) + "\",\"circleId\":3,\"userId\":19,\"noteTitle\":\"T" + i
                    + "\",\"noteContent\":\"c\",\"notePic\":\"\",\"notePubtime\":\"" + (1400000000000L + i) + "\",\"top\":0}"));
        }
        StubServer.store().tables.get("notes").addAll(added);
        return added;
    }

    @Test
    public void topicsArePagedByFifteenAndPullRefreshed() {
        List<JSONObject> notes = StubServer.store().tables.get("notes");
        List<JSONObject> added = addTopics();
        try {
            BangHuiNoteListActivity topics = topics(3);
            // Exactly one page of 15, although circle 3 now has more topics.
            assertEquals(15, topics.noteListRecyclerView.getChildCount());
            // The first drag to the end runs offline, so its page request fails at once; the
            // online drag after it must still load, showing a failure does not stop further
            // paging.
            Host.offline(() -> drag(topics.noteListRecyclerView, 400, -20000));
            drag(topics.noteListRecyclerView, 400, -20000);
            long all = notes.stream().filter(n -> n.getIntValue("circleId") == 3).count();
            assertTrue(Host.runUntil(() -> topics.noteListRecyclerView.getChildCount() == all));
            // Pull-to-refresh: drag down on the refresh layout, first offline, then online.
            Host.offline(() -> drag(topics.noteListRefLay, 10, 300));
            drag(topics.noteListRefLay, 10, 300);
            // A successful refresh drops the loaded pages and shows only the first 15 again.
            assertTrue(Host.runUntil(() -> topics.noteListRecyclerView.getChildCount() == 15));
        } finally {
            notes.removeAll(added);
        }
    }

    /** A join while the legacy circle list has failed to load passes that list by. */
    @Test
    public void joinPassesAFailedCircleListBy() {
        // Built offline, so its circle-list load fails; the screen is never destroyed and stays
        // live during the join.
        Host.offline(() -> Robolectric.buildActivity(BangHuiActivity.class, new Intent()).setup());
        BangHuiNoteListActivity topics = topics(2);
        topics.joinBhIV.performClick();
        assertTrue(toast("加入成功！"));
        topics.joinBhIV.performClick();
        assertTrue(toast("退出成功！"));
        // ShadowLog holds every log of this test, so no message under tag Event, from join or
        // exit, may end with BangHuiActivity's class name.
        assertTrue(ShadowLog.getLogsForTag("Event").stream().noneMatch(l -> l.msg.endsWith(BangHuiActivity.class.getName())));
    }

    @Test
    public void membersArePagedAndOpenTheirPage() throws Exception {
        BangHuiNoteListActivity topics = topics(1);
        topics.memberIV.performClick();
        BangHuiDetailActivity detail = Host.next(topics);
        // One child besides the member rows, plus the first page of 15 members.
        assertTrue(Host.runUntil(() -> detail.bhmemberRecyclerView.getChildCount() == 1 + 15));
        Host.offline(() -> drag(detail.bhmemberRecyclerView, 400, -20000));
        drag(detail.bhmemberRecyclerView, 400, -20000);
        int members = circle(1).getMemberCount();
        // After the second page every seeded member of circle 1 is shown, plus that one extra
        // child.
        assertTrue(Host.runUntil(() -> detail.bhmemberRecyclerView.getChildCount() == 1 + members));

        tap(row(detail.bhmemberRecyclerView, "李四").findViewById(R.id.bhmember_parent_layout));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The member row hands on a Note carrying the member's user id, 2 for 李四, and friend 0.
        assertEquals(2, ((Note) intent.getSerializableExtra("note")).getUserId());
        assertEquals(0, intent.getIntExtra("friend", -1));
        // Built from the captured intent, since Host.next would wait for a start already taken off
        // the queue.
        MemberInfoActivity member = Robolectric.buildActivity(MemberInfoActivity.class, intent).setup().get();
        assertTrue(Host.runUntil(() -> "李四".equals(text(member, R.id.nameTV))));
        member.addFriendBtn.performClick();
        assertTrue(Host.runUntil(() -> StubServer.store().tables.get("friends").stream().anyMatch(
                f -> f.getIntValue("fromId") == 19 && f.getIntValue("toId") == 2 && f.getIntValue("status") == 0)));
    }

    /** A posted topic comes first, and the next page then loads after every row shown. */
    @Test
    public void newTopicComesFirst() throws Exception {
        List<JSONObject> notes = StubServer.store().tables.get("notes");
        List<JSONObject> added = addTopics();
        try {
            BangHuiNoteListActivity topics = topics(3);
            int count = Integer.parseInt(text(topics, R.id.noteCountTV));
            topics.fab.performClick();
            NewNoteActivity post = Host.next(topics);
            post.findViewById(R.id.sendTV).performClick();
            // Sending with empty title and content is refused with a toast and the screen stays
            // open.
            assertTrue(toast("标题和内容不能为空"));
            post.noteTitleET.setText("Hello");
            post.noteContentET.setText("World");
            post.findViewById(R.id.sendTV).performClick();

            assertTrue(Host.runUntil(post::isFinishing));
            List<String> shown = titles(topics.noteListRecyclerView);
            // 15 rows of the first page plus the new topic on top: 16 rows, Hello first.
            assertEquals(List.of(16, "Hello"), List.of(shown.size(), shown.get(0)));
            assertEquals(count + 1 + "", text(topics, R.id.noteCountTV));
            drag(topics.noteListRecyclerView, 400, -20000);
            assertTrue(Host.runUntil(() -> topics.noteListRecyclerView.getChildCount() > 16));
            List<String> all = titles(topics.noteListRecyclerView);
            // The next page is appended after all 16 rows; the rows already shown keep their
            // order.
            assertEquals(shown, all.subList(0, 16));
            assertEquals("T0", all.get(all.size() - 1)); // the oldest topic ends the list
        } finally {
            notes.removeAll(added);
            notes.removeIf(n -> "Hello".equals(n.getString("noteTitle")));
        }
    }

    private static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            // Every child must have noteTitleTV; one without it would throw NullPointerException.
            out.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.noteTitleTV)).getText().toString());
        }
        return out;
    }
}
