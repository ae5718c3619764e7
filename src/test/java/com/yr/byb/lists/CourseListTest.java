/*
 * Checks the course list screen opened through Lists.open. The first page shows 15 rows and
 * scrolling to the end loads more, while scrolls or pulls made offline change nothing. A category
 * pick reloads with that filter and a pull-down removes it again. Search shows only matching
 * names, and the delete button clears the search box.
 */
package com.yr.byb.lists;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.CourseListActivity;
import com.yr.byb.model.course.CourseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J07 course list: paging, category filter, pull-to-refresh, search. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @Test
    public void pagesByFifteenAndARowOpensItsCourse() throws Exception {
        CourseListActivity screen = Lists.open(CourseListActivity.class);
        RecyclerView list = screen.courseRecyclerView;
        assertTrue(Host.runUntil(() -> list.getChildCount() == 15));
        // An offline scroll to the end first; the online scroll after it must still load the next
        // page.
        Host.offline(() -> Lists.scrollToEnd(list));
        Lists.scrollToEnd(list);
        // 20 rows after the second load: 15 on page one plus 5 more, so the twentieth row (index
        // 19) is the course with id 20.
        assertTrue(Host.runUntil(() -> list.getChildCount() == 20));
        assertEquals("毕业论文写作", Lists.texts(list, R.id.courseNameTV).get(19));
        Host.tap(list.getChildAt(19));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20, ((CourseVo) next.getSerializableExtra("courseVo")).getCourseId());
    }

    @Test
    public void categoryReloadsPageOneAndEndsWithNoMoreAndPullingDownDropsIt() throws Exception {
        CourseListActivity screen = Lists.open(CourseListActivity.class);
        RecyclerView list = screen.courseRecyclerView;
        assertTrue(Host.runUntil(() -> list.getChildCount() == 15));
        // Picking "编程开发" in the first dropdown reloads page one with only that category: a course
        // from outside the category is gone.
        Lists.pick(screen.dropDownMenu, 0, "编程开发");
        assertEquals("编程开发", Lists.tab(screen.dropDownMenu, 0));
        assertTrue(Host.runUntil(() -> Lists.texts(list, R.id.courseNameTV).contains("毕业论文写作")));
        assertFalse(Lists.texts(list, R.id.courseNameTV).contains("AutoCAD制图"));
        Lists.scrollToEnd(list);
        // This category fills a single page, so scrolling to the end shows the "暂无更多" toast and
        // the list stays at 15 rows.
        assertTrue(Host.toast("暂无更多"));
        assertEquals(15, list.getChildCount());
        // Drags the list by twenty times its own height before the pull-downs below.
        Host.drag(list, 1, 20 * list.getHeight());
        Host.offline(() -> Lists.pullDown(screen.coursePullRefreshLayout));
        // A pull made offline leaves the refresh layout not spinning.
        assertFalse(Lists.spinning(screen.coursePullRefreshLayout));
        Lists.pullDown(screen.coursePullRefreshLayout);
        // The online pull drops the category, so the course from outside it is back and page one
        // again has 15 rows.
        assertTrue(Host.runUntil(() -> Lists.texts(list, R.id.courseNameTV).contains("AutoCAD制图")));
        assertEquals(15, list.getChildCount());
    }

    @Test
    public void searchShowsOnlyMatchesAndDelClearsTheBox() throws Exception {
        CourseListActivity screen = Lists.open(CourseListActivity.class);
        RecyclerView list = screen.courseRecyclerView;
        assertTrue(Host.runUntil(() -> list.getChildCount() == 15));
        screen.searchNameTV.setText("Java");
        // Typing alone makes the delete button show.
        assertTrue(screen.delIB.isShown());
        screen.btnSearch.performClick();
        assertTrue(Host.runUntil(() -> list.getChildCount() == 3));
        // Exactly three matches, in this order.
        assertEquals(Arrays.asList("Java入门", "Java进阶", "JavaScript基础"), Lists.texts(list, R.id.courseNameTV));
        screen.searchNameTV.setText("没有这门课");
        screen.btnSearch.performClick();
        // With no match the whole refresh layout is hidden.
        assertTrue(Host.runUntil(() -> screen.coursePullRefreshLayout.getVisibility() == View.GONE));
        screen.delIB.performClick();
        assertEquals("", screen.searchNameTV.getText().toString());
        assertFalse(screen.delIB.isShown());
    }
}
