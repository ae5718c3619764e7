/*
 * Checks the 资料 tab of Main1Activity. Its hot-thesis list shows titles from the seeded theses
 * table, and tapping one opens that thesis. Its entries start the course, product and template
 * lists and the search screen. hub() opens the tab and waits until the fragment is visible, and
 * started() reads the next screen started from it.
 */
package com.yr.byb.lists;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.CourseListActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.ProductListActivity;
import com.yr.byb.activity.SearchActivity;
import com.yr.byb.activity.TempletListActivity;
import com.yr.byb.fragment.InformationFragment;
import com.yr.byb.model.thesis.ThesisVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J06 library hub (tab 资料): the hot theses and the ways on to the lists and search. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHubTest {

    private static InformationFragment hub() {
        Host.server();
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Main1Activity.class)).setup().get();
        // The third tab child opens the information fragment.
        main.myMainTab.getChildAt(2).performClick();
        assertTrue(Host.runUntil(() -> main.informationFragement.isVisible()));
        return (InformationFragment) main.informationFragement;
    }

    private static String started(InformationFragment hub) {
        // Robolectric removes the intent it returns, so each tap in a test is checked against its
        // own start.
        return shadowOf(hub.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hotThesesShowAndATitleOpensItsThesis() {
        InformationFragment hub = hub();
        RecyclerView list = hub.hotSearchRecyclerView;
        List<String> titles = StubServer.store().tables.get("theses").stream()
                .map(t -> Html.fromHtml(t.getString("title")).toString()).collect(Collectors.toList());
        assertTrue(Host.runUntil(() -> list.getChildCount() == titles.size()));
        // Same count as the table, and every title shown is one of the seeded titles.
        assertTrue(titles.containsAll(Lists.texts(list, R.id.thesisNameTV)));
        String title = Lists.texts(list, R.id.thesisNameTV).get(1);
        Host.tap(list.getChildAt(1));
        Intent next = shadowOf(hub.getActivity()).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("thesis", next.getStringExtra("type"));
        // The thesisVo extra's title, turned into plain text the same way, matches the title on
        // the row that was tapped.
        assertEquals(title, Html.fromHtml(((ThesisVo) next.getSerializableExtra("thesisVo")).getTitle()).toString());
    }

    @Test
    public void entriesOpenTheListsAndSearch() {
        InformationFragment hub = hub();
        hub.courseLay.performClick();
        assertEquals(CourseListActivity.class.getName(), started(hub));
        hub.productLay.performClick();
        assertEquals(ProductListActivity.class.getName(), started(hub));
        hub.templetLay.performClick();
        assertEquals(TempletListActivity.class.getName(), started(hub));
        hub.searchEdit.performClick();
        assertEquals(SearchActivity.class.getName(), started(hub));
    }
}
