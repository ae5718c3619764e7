/*
 * Exercises the collections screen under Robolectric against the shared StubServer store, which
 * every helper locks before touching. collectSixteen gives user 18 sixteen collected items of
 * every kind, padding short tables with copied rows, and the tests undo that with uncollectSixteen
 * in finally. The first two tests open the screen as a person would, from the My tab, and showTab
 * switches pages by clicking a tab child and waiting for that page's list. They check the 15-row
 * first page, and that failed loads, forced with Host.offline, still allow a later load. The
 * thesis test starts the activity directly and checks the detail intent and the reload on resume.
 */
package com.yr.byb.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.CollectMainActivity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.model.thesis.ThesisVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 My collections: the tabs follow the pager and page by 15; the thesis tab lists the user's collects and reloads on resume. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    /** Per tab: kind, table, id field. */
    private static final String[][] TABS = {{"course", "courses", "courseId"}, {"product", "products", "productId"},
            {"templet", "templets", "templetId"}, {"thesis", "theses", "id"}};
    /**
     * Recycler view ids in the same order as TABS, so index 3 is the thesis list in both arrays.
     */
    private static final int[] LISTS = {R.id.collectcourse_recycler_view, R.id.collectproduct_recycler_view,
            R.id.collecttemplet_recycler_view, R.id.collectthesis_recycler_view};

    /** User 18 has collected 16 items of each kind; tables with fewer get copies of their first row, kept in added. */
    private static void collectSixteen(List<JSONObject> added) {
        // Every read and write of the store below holds its lock, as the tests' other store edits
        // do.
        Store store = StubServer.store();
        synchronized (store) {
            for (String[] tab : TABS) {
                List<JSONObject> rows = store.tables.get(tab[1]);
                // Only tables with fewer than 16 rows are padded; each copy's id is 100 plus the
                // current size, so a 3-row table gets ids 103 through 115.
                while (rows.size() < 16) {
                    // The HashMap copy keeps the id change below off the first row itself.
                    JSONObject copy = new JSONObject(new HashMap<>(rows.get(0)));
                    copy.put(tab[2], 100 + rows.size());
                    rows.add(copy);
                    // Only the copies are recorded, so the cleanup can remove exactly the rows
                    // added here.
                    added.add(copy);
                }
                List<String> ids = new ArrayList<>();
                // The collect list takes the first 16 rows, seeded and added alike, as strings of
                // that tab's id field.
                rows.subList(0, 16).forEach(r -> ids.add(r.getString(tab[2])));
                // Collect lists are keyed as kind, colon, user id, for example "course:18".
                store.collects.put(tab[0] + ":18", ids);
            }
        }
    }

    /**
     * Drops the added copies from every table and removes user 18's collect list for each kind.
     */
    private static void uncollectSixteen(List<JSONObject> added) {
        Store store = StubServer.store();
        synchronized (store) {
            for (String[] tab : TABS) {
                store.tables.get(tab[1]).removeAll(added);
                store.collects.remove(tab[0] + ":18");
            }
        }
    }

    /** My collections as a person opens them: the My tab, then its collect row. */
    private static CollectMainActivity openFromMyPage() throws Exception {
        Main1Activity main = MyPageTest.openMyPage("18").get();
        // Clicks are rearmed before each row click, as in the other tests that open screens.
        Host.rearmClicks();
        MyPageTest.our(main).collectRLay.performClick();
        // Host.next returns the activity that the click started from the main shell.
        return Host.next(main);
    }

    private static RecyclerView showTab(CollectMainActivity collect, int tab) {
        // The tab row's children are the clickable tabs, in pager order.
        collect.myTab.getChildAt(tab).performClick();
        // A page's list exists only once the pager has built that page, so the lookup is retried
        // until it is found.
        assertTrue(Host.runUntil(() -> collect.findViewById(LISTS[tab]) != null));
        return collect.findViewById(LISTS[tab]);
    }

    /** The pull-to-refresh indicator, the stand-in's second child, is showing. */
    private static boolean spinning(RecyclerView list) {
        // Assumes the list sits in a refresh container whose child at index 1 is the indicator.
        return ((ViewGroup) list.getParent()).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachTabShowsAFullFirstPageOnce() throws Exception {
        List<JSONObject> added = new ArrayList<>();
        collectSixteen(added);
        try {
            CollectMainActivity collect = openFromMyPage();
            for (int tab = 0; tab < 4; tab++) {
                RecyclerView list = showTab(collect, tab);
                // Waits for at least a page of rows to appear.
                assertTrue(Host.runUntil(() -> list.getChildCount() >= 15));
                // A half-second settle lets any extra or repeated load finish before counting.
                long settled = System.currentTimeMillis() + 500;
                Host.runUntil(() -> System.currentTimeMillis() > settled);
                // With 16 collected and pages of 15, a second page or a duplicate load would give
                // more than 15 children.
                assertEquals(15, list.getChildCount());
            }
        } finally {
            uncollectSixteen(added);
        }
    }

    @Test
    public void failedLoadsStopTheSpinnerAndLetScrollingLoadAgain() throws Exception {
        List<JSONObject> added = new ArrayList<>();
        collectSixteen(added);
        try {
            CollectMainActivity collect = openFromMyPage();
            for (int tab = 0; tab < 4; tab++) {
                RecyclerView list = showTab(collect, tab);
                // Starts each tab from a settled first page with no spinner and no pending layout.
                assertTrue(Host.runUntil(() -> list.getChildCount() == 15 && !spinning(list) && !list.isLayoutRequested()));
                // The first drag past the end runs offline, so that load fails; the next online
                // drag must still fetch the 16th item.
                Host.offline(() -> Host.drag(list, list.getHeight() - 1, -20 * list.getHeight()));
                Host.drag(list, list.getHeight() - 1, -20 * list.getHeight());
                assertTrue(Host.runUntil(() -> list.getChildCount() == 16 && !list.isLayoutRequested()));

                // Scrolls back to the top so the next downward pull on the container is a
                // pull-to-refresh.
                Host.drag(list, 1, 20 * list.getHeight());
                // A 100 dp pull offline makes the refresh fail, and the indicator must be hidden
                // afterwards.
                Host.offline(() -> Host.drag((View) list.getParent(), 1, 100 * list.getResources().getDisplayMetrics().density));
                assertFalse(spinning(list));
            }
        } finally {
            uncollectSixteen(added);
        }
    }

    @Test
    public void thesisTabListsCollectedThesisAndDropsItAfterUncollect() {
        // Logs in directly rather than through the My page, then starts the collections screen on
        // its own.
        Host.logIn("18");
        Store store = StubServer.store();
        List<String> collected;
        synchronized (store) {
            // computeIfAbsent creates the thesis list if the store has none; adding at index 0
            // puts thesis 3 first.
            collected = store.collects.computeIfAbsent("thesis:18", k -> new ArrayList<>());
            collected.add(0, "3");
        }
        try {
            ActivityController<CollectMainActivity> shown = Robolectric.buildActivity(CollectMainActivity.class).setup();
            CollectMainActivity collect = shown.get();
            // Moving the pager must select the matching tab, and clicking tab 3 must move the
            // pager back.
            collect.myPager.setCurrentItem(1);
            assertTrue(collect.myTab.getChildAt(1).isSelected());
            collect.myTab.getChildAt(3).performClick();
            assertEquals(3, collect.myPager.getCurrentItem());

            ViewGroup list = collect.findViewById(R.id.collectthesis_recycler_view);
            String title = "高校图书馆管理系统的设计与实现";
            // Waits for thesis 3's title to appear in the list.
            assertTrue(Host.runUntil(() -> Host.withText(list, title) != null));
            // Taps the first row, which is thesis 3 because it was put first.
            Host.tap(list.getChildAt(0).findViewById(R.id.course_parent_layout));
            Intent detail = shadowOf(collect).getNextStartedActivity();
            assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("thesis", detail.getStringExtra("type"));
            // The detail screen gets the whole thesis object, checked here by its id.
            assertEquals(3, ((ThesisVo) detail.getSerializableExtra("thesisVo")).getId());

            synchronized (store) {
                // Uncollects thesis 3 in the store, as the server would after an uncollect.
                collected.remove("3");
            }
            // Pausing and resuming makes the tab reload; the empty view is expected to show, so
            // the list must hold nothing else.
            shown.pause().resume();
            View noData = ((View) list.getParent().getParent()).findViewById(R.id.no_data_layout);
            assertTrue(Host.runUntil(noData::isShown));
        } finally {
            // Removing again is harmless if the test already did so, and it undoes the seeding on
            // failure.
            synchronized (store) {
                collected.remove("3");
            }
        }
    }
}
