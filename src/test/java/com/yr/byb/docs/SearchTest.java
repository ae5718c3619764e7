/*
 * Drives the thesis search screen and its results, checking that each query is kept in a history
 * list shown newest first. search() types a query, clicks search and takes the result screen that
 * starts. rows() and views() read a row's first text and its view count. Each test pauses and
 * resumes the search screen before reading its history.
 */
package com.yr.byb.docs;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.SearchActivity;
import com.yr.byb.activity.SearchResultListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10 thesis search with its stored history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Host.server();
    }

    /** The rows' first texts (the thesis titles or the history queries). */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            // Host.texts fills the list with the row's texts in order; the first one is the title
            // or the stored query.
            Host.texts(list.getChildAt(i), texts);
            out.add(texts.get(0));
        }
        return out;
    }

    static String views(SearchResultListActivity results, int row) {
        return ((TextView) results.searchResultRecyclerView.getChildAt(row).findViewById(R.id.viewCountTV)).getText().toString();
    }

    static SearchResultListActivity search(SearchActivity search, String text) throws Exception {
        search.searchNameTV.setText(text);
        // With empty text no result screen starts, so the empty-text test clicks the button itself
        // instead of calling search.
        search.btnSearch.performClick();
        return Host.next(search);
    }

    @Test
    public void searchListsMatchesAndKeepsHistoryNewestFirst() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = c.get();
        // 设计 is searched first and 推荐 second, so the history must read 推荐, then 设计.
        search(search, "设计");
        SearchResultListActivity results = search(search, "推荐");
        assertEquals("推荐", results.titleTV.getText().toString());
        assertTrue(Host.runUntil(() -> results.searchResultRecyclerView.getChildCount() > 0));
        assertEquals(List.of("机器学习在推荐系统中的应用"), rows(results.searchResultRecyclerView));

        c.pause().resume();
        assertEquals(List.of("推荐", "设计"), rows(search.searchRecyclerView));
        // History row 1 is the older query 设计, which runs that search again.
        Host.tap(search.searchRecyclerView.getChildAt(1));
        SearchResultListActivity again = Host.next(search);
        assertEquals("设计", again.titleTV.getText().toString());
        assertTrue(Host.runUntil(() -> again.searchResultRecyclerView.getChildCount() == 2));

        // Both counts are read before row 1 is opened, to tell the one that must rise from the one
        // that must not.
        String views0 = views(again, 0), views1 = views(again, 1);
        Host.tap(again.searchResultRecyclerView.getChildAt(1));
        ContentDetailActivity detail = Host.next(again);
        assertTrue(Host.runUntil(() -> detail.titleTV.getText().toString().equals("高校图书馆管理系统的设计与实现")));
        assertEquals(views0, views(again, 0));
        // Opening row 1's detail adds one to that row's count on the results still shown, so 41
        // becomes 42.
        assertEquals(Integer.parseInt(views1) + 1, Integer.parseInt(views(again, 1)));
    }

    @Test
    public void emptyTextIsRefusedRepeatsAreBumpedAndClearEmptiesHistory() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = c.get();
        search.btnSearch.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qnameempty), ShadowToast.getTextOfLatestToast());

        search(search, "A");
        search(search, "B");
        // Repeating A moves it back to the top instead of adding a second A.
        search(search, "A");
        c.pause().resume();
        assertEquals(List.of("A", "B"), rows(search.searchRecyclerView));

        // Clearing empties the list at once; after a pause and resume it stays empty and the clear
        // button is hidden.
        search.clearHistoryBtn.performClick();
        assertEquals(0, search.searchRecyclerView.getChildCount());
        c.pause().resume();
        assertEquals(0, search.searchRecyclerView.getChildCount());
        assertEquals(android.view.View.GONE, search.clearHistoryBtn.getVisibility());
    }
}
