/*
 * Checks the product list screen against the stub server. The test opens the screen with the
 * categories stored and waits for one row per stub product. It checks that a pull-down made while
 * offline stops its spinner. It then opens the third row's detail and checks the intent extras and
 * the shown name. After the detail finishes, the row's view count must be one higher.
 */
package com.yr.byb.lists;

import android.support.v7.widget.RecyclerView;

import com.yr.byb.Host;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J08 product list: a row opens its detail, whose view (event 10003) shows on the row; a failed pull ends its spinner. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Test
    public void rowOpensItsDetailAndBackItShowsOneViewMore() throws Exception {
        ProductListActivity screen = Lists.open(ProductListActivity.class);
        RecyclerView list = screen.productRecyclerView;
        int products = StubServer.store().tables.get("products").size();
        // The wait passes only when every row of the stub products table is laid out as a child,
        // so the list must load in full on opening.
        assertTrue(Host.runUntil(() -> list.getChildCount() == products));
        // The pull runs with the server unreachable, so the spinner check that follows covers the
        // failed-refresh path.
        Host.offline(() -> Lists.pullDown(screen.productPullRefreshLayout));
        assertFalse(Lists.spinning(screen.productPullRefreshLayout));
        // Name and count are read before the tap so the checks after the return compare against
        // the old values.
        String name = Lists.texts(list, R.id.productNameTV).get(2);
        int views = Integer.parseInt(Lists.texts(list, R.id.viewCountTV).get(2));
        Host.tap(list.getChildAt(2));
        ContentDetail1Activity detail = Host.next(screen);
        assertEquals("product", detail.getIntent().getStringExtra("type"));
        assertEquals(2, detail.getIntent().getIntExtra("index", -1));
        assertTrue(Host.runUntil(() -> name.equals(detail.nameTV.getText().toString())));
        detail.finish();
        // views + 1 is added before the string join, so a count of 7 must now read "8".
        assertEquals(views + 1 + "", Lists.texts(list, R.id.viewCountTV).get(2));
    }
}
