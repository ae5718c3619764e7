package com.yr.byb.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.CollectMainActivity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.model.thesis.ThesisVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 My collections: the tabs follow the pager; the thesis tab lists the user's collects and reloads on resume. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void thesisTabListsCollectedThesisAndDropsItAfterUncollect() {
        Host.logIn("18");
        Store store = StubServer.store();
        List<String> collected;
        synchronized (store) {
            collected = store.collects.computeIfAbsent("thesis:18", k -> new ArrayList<>());
            collected.add(0, "3");
        }
        try {
            ActivityController<CollectMainActivity> shown = Robolectric.buildActivity(CollectMainActivity.class).setup();
            CollectMainActivity collect = shown.get();
            collect.myPager.setCurrentItem(1);
            assertTrue(collect.myTab.getChildAt(1).isSelected());
            collect.myTab.getChildAt(3).performClick();
            assertEquals(3, collect.myPager.getCurrentItem());

            ViewGroup list = collect.findViewById(R.id.collectthesis_recycler_view);
            String title = "高校图书馆管理系统的设计与实现";
            assertTrue(Host.runUntil(() -> Host.withText(list, title) != null));
            Host.tap(list.getChildAt(0).findViewById(R.id.course_parent_layout));
            Intent detail = shadowOf(collect).getNextStartedActivity();
            assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("thesis", detail.getStringExtra("type"));
            assertEquals(3, ((ThesisVo) detail.getSerializableExtra("thesisVo")).getId());

            synchronized (store) {
                collected.remove("3");
            }
            shown.pause().resume();
            View noData = ((View) list.getParent().getParent()).findViewById(R.id.no_data_layout);
            assertTrue(Host.runUntil(noData::isShown));
        } finally {
            synchronized (store) {
                collected.remove("3");
            }
        }
    }
}
