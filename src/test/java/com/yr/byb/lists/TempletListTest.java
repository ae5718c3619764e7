/*
 * Tests the templet list's filters against the stub store. The category test waits for the full
 * list and ends an offline pull. It then picks "简历" in column 0 and expects exactly the templets
 * with subjectId 321, in table order. The sort test changes the shared stub data first: it lifts
 * the last templet's view count above every other row. It then picks "最热", expects that templet on
 * top, opens it, and checks its count rises by one. The count is put back in a finally block.
 */
package com.yr.byb.lists;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.TempletListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J09 templet list: category and sort filters, and the detail's view (event 10002) on the row. */
@RunWith(RobolectricTestRunner.class)
public class TempletListTest {

    @Test
    public void categoryReloadsWithOnlyThatSubject() throws Exception {
        TempletListActivity screen = Lists.open(TempletListActivity.class);
        RecyclerView list = screen.templetRecyclerView;
        List<JSONObject> templets = StubServer.store().tables.get("templets");
        assertTrue(Host.runUntil(() -> list.getChildCount() == templets.size()));
        Host.offline(() -> Lists.pullDown(screen.templetPullRefreshLayout));
        assertFalse(Lists.spinning(screen.templetPullRefreshLayout));
        Lists.pick(screen.dropDownMenu, 0, "简历");
        // The expected list keeps the stub table's order, and List.equals in the wait is
        // order-sensitive, so the screen must show the rows in that same order.
        List<String> resumes = templets.stream().filter(t -> t.getIntValue("subjectId") == 321)
                .map(t -> t.getString("templetName")).collect(Collectors.toList());
        assertTrue(Host.runUntil(() -> Lists.texts(list, R.id.templetNameTV).equals(resumes)));
        assertEquals("简历", Lists.tab(screen.dropDownMenu, 0));
    }

    @Test
    public void hottestSortsByViewsAndTheDetailsViewShowsOnTheRow() throws Exception {
        Store store = StubServer.store();
        // The last row is chosen so that a correct sort has to move it from the end of the table
        // to the top.
        JSONObject last = store.tables.get("templets").get(store.tables.get("templets").size() - 1);
        int bump;
        // The read and the change happen while holding the store's monitor, the same one the
        // restore below takes.
        synchronized (store) {
            // bump is max + 1 - own count, which leaves this row strictly highest. With a max of
            // 50 and a count of 20, bump is 31 and the row becomes 51. If the row already holds
            // the max of 50, bump is 1.
            bump = store.tables.get("templets").stream().mapToInt(t -> t.getIntValue("pageViewcount")).max().getAsInt() + 1
                    - last.getIntValue("pageViewcount");
            last.put("pageViewcount", last.getIntValue("pageViewcount") + bump);
        }
        // The try/finally subtracts the same bump even when an assertion fails, so later tests see
        // the seed counts.
        try {
            TempletListActivity screen = Lists.open(TempletListActivity.class);
            RecyclerView list = screen.templetRecyclerView;
            assertTrue(Host.runUntil(() -> list.getChildCount() > 0));
            Lists.pick(screen.dropDownMenu, 1, "最热");
            assertTrue(Host.runUntil(() -> Lists.texts(list, R.id.templetNameTV).get(0).equals(last.getString("templetName"))));
            assertEquals("最热", Lists.tab(screen.dropDownMenu, 1));
            int views = Integer.parseInt(Lists.texts(list, R.id.viewCountTV).get(0));
            Host.tap(list.getChildAt(0));
            ContentDetail1Activity detail = Host.next(screen);
            assertEquals("templet", detail.getIntent().getStringExtra("type"));
            assertTrue(Host.runUntil(() -> last.getString("templetName").equals(detail.nameTV.getText().toString())));
            detail.finish();
            // The top row must show the captured count plus one once the detail is closed.
            assertEquals(views + 1 + "", Lists.texts(list, R.id.viewCountTV).get(0));
        } finally {
            synchronized (store) {
                last.put("pageViewcount", last.getIntValue("pageViewcount") - bump);
            }
        }
    }
}
