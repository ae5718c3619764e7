/*
 * Drives the course detail screen under Robolectric and reads the views the activity exposes as
 * fields. Each test calls Host.server() first. It then opens the detail either from the first
 * course list row or through open(), which passes a CourseVo holding only an id. The lists fill
 * asynchronously, so every read of a child view waits on Host.runUntil. Two tests edit the shared
 * StubServer store: one blanks a chapter's videoVu and puts it back in finally, and the other
 * removes collect and like entries so the toggles start from a known state.
 */
package com.yr.byb.course;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.CourseListActivity;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.model.course.CourseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the course detail screen, its chapters and their videos, related courses, collect and like. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    /**
     * Application context, used only to build the intents for the activities under test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** A course list row opens its course with 3 chapters; on a small phone a touched chapter's video plays. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listRowOpensCourseAndTappedChapterPlays() throws Exception {
        Host.server();
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, new Intent(app, CourseListActivity.class)).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.course_recycler_view);
        // The rows load asynchronously; a false result fails the test here rather than on a null
        // child.
        assertTrue(Host.runUntil(() -> rows.getChildCount() > 0));
        Host.tap(rows.getChildAt(0));
        CourseDetailActivity detail = Host.next(list);
        // The course the row passed is read back, so the expectations follow whichever course is
        // listed first.
        CourseVo course = (CourseVo) detail.getIntent().getSerializableExtra("courseVo");
        RecyclerView chapters = detail.zjRecyclerView;
        assertTrue(Host.runUntil(() -> chapters.getChildCount() > 0));
        assertEquals(3, chapters.getChildCount());
        // Row 1 is the second chapter: its title is 第2章 plus the course name, followed by its
        // duration.
        assertEquals(Arrays.asList("第2章 " + course.getCourseName(), "12:30"), Host.texts(chapters.getChildAt(1)));
        // On the 360x640dp screen set by the qualifiers, the related list must still get a nonzero
        // height.
        assertTrue(detail.hotRecyclerView.getHeight() > 0);
        Host.touch(chapters.getChildAt(1));
        ShadowVideoView video = shadowOf(detail.videoView);
        assertTrue(Host.runUntil(() -> video.getCurrentVideoState() == ShadowVideoView.START));
        // %03d pads the course id to three digits before the chapter suffix 02, so course 7 gives
        // vu00702.mp4.
        assertEquals(String.format("http://static.appserver.example/video/vu%03d02.mp4", course.getCourseId()), video.getVideoURIString());
    }

    /** A chapter the video server has no video for is not played: "视频加载失败". */
    @Test
    public void chapterWithoutVideoToastsFailure() {
        Host.server();
        // Row 18 of the shared courses table is edited in place and course 19 is opened below, so
        // both must be the same course; the old value is kept for finally.
        JSONObject chapter = StubServer.store().tables.get("courses").get(18).getJSONArray("listKpoint").getJSONObject(0);
        String vu = chapter.getString("videoVu");
        chapter.put("videoVu", "");
        try {
            CourseDetailActivity detail = open(19);
            assertTrue(Host.runUntil(() -> detail.zjRecyclerView.getChildCount() == 3));
            Host.touch(detail.zjRecyclerView.getChildAt(0));
            assertTrue(Host.toast("视频加载失败"));
            // With an empty videoVu, no URI may reach the VideoView.
            assertNull(shadowOf(detail.videoView).getVideoURIString());
        } finally {
            // Restoring the value keeps the blanked chapter from reaching later tests.
            chapter.put("videoVu", vu);
        }
    }

    /** A related course (HotVedioItemAdapter row) opens that course's detail. */
    @Test
    public void relatedCourseOpensItsDetail() throws Exception {
        Host.server();
        CourseDetailActivity detail = open(1);
        RecyclerView related = detail.hotRecyclerView;
        assertTrue(Host.runUntil(() -> related.getChildCount() > 0));
        // The name is captured before the click, so the next screen is matched against the clicked
        // row rather than a fixed title.
        String name = ((TextView) related.getChildAt(0).findViewById(R.id.courseNameTV)).getText().toString();
        related.getChildAt(0).findViewById(R.id.vedioIv).performClick();
        CourseDetailActivity next = Host.next(detail);
        // The new detail fetches its course by id, so its name has to be awaited.
        assertTrue(Host.runUntil(() -> name.equals(next.courseNameTV.getText().toString())));
    }

    /** Collect, uncollect and like ask for login; logged in, each reaches the server with its toast. */
    @Test
    public void collectUncollectAndLikeNeedLogin() {
        Host.server();
        Store store = StubServer.store();
        // getOrDefault lets the removal run when user 17 has no collect list yet; with the like
        // key also removed, the first fav click collects and the like succeeds whatever earlier
        // tests did.
        store.collects.getOrDefault("course:17", new ArrayList<>()).remove("20");
        store.likes.remove("course:20:17");
        Host.logIn(null);
        CourseDetailActivity detail = open(20);
        assertTrue(Host.runUntil(() -> detail.zjRecyclerView.getChildCount() == 3));
        detail.favIV.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Logging in without reopening the screen shows that the login state is read at click
        // time.
        Host.logIn("17");
        detail.favIV.performClick();
        assertTrue(Host.toast("收藏成功"));
        assertTrue(store.collects.get("course:17").contains("20"));
        detail.favIV.performClick();
        assertTrue(Host.toast("取消收藏成功"));
        assertFalse(store.collects.get("course:17").contains("20"));
        detail.likeIV.performClick();
        assertTrue(Host.toast("表态成功"));
        assertTrue(store.likes.contains("course:20:17"));
    }

    /** The detail opened as the advert, notice and push paths do: a CourseVo holding only the id. */
    private CourseDetailActivity open(int courseId) {
        CourseVo courseVo = new CourseVo();
        courseVo.setCourseId(courseId);
        Intent intent = new Intent(app, CourseDetailActivity.class).putExtra("courseVo", courseVo);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }
}
