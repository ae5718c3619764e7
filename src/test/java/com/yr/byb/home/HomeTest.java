/*
 * Checks the Home tab reached from the splash while logged out. It covers the advert banner
 * (turning on its own, each advert type's target, and the placeholder when there are no adverts),
 * the hot course, product and template sections with their links, and each section's "换一批" paging.
 * The home() helper sets up the stub server, click state and login, then returns the fragment. The
 * adverts table and Contants.indexResponse are static, so tests that change them restore them in
 * finally.
 */
package com.yr.byb.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.CourseListActivity;
import com.yr.byb.activity.Main1Activity;
import com.yr.byb.activity.MainActivity;
import com.yr.byb.activity.ProductListActivity;
import com.yr.byb.activity.TempletListActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.fragment.HomeFragment;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.response.information.HotInformationRespone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03 home banner, J04 hot sections, J05 "换一批". */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the app from the splash (logged out) and returns the Home tab. */
    private static HomeFragment home() throws Exception {
        Host.server();
        Host.rearmClicks();
        Host.logIn(null);
        // The screen the splash starts is taken as Main1Activity, and its home fragment field is
        // what the tests use.
        Main1Activity main = Host.next(Host.launch());
        return (HomeFragment) main.homeFragement;
    }

    /** Taps the banner picture now shown. */
    private static void tapBanner(HomeFragment home) {
        // The banner view holds the ViewPager as its first child.
        ViewPager pager = (ViewPager) home.advNetImageView.getChildAt(0);
        // Lets 100 ms of main-looper time pass so the pages have their positions before the search
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are matched by position, not by child index: with a pager 1080 px wide, item 3
            // is the child whose left edge is at 3 × 1080 = 3240.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no picture at " + pager.getCurrentItem());
    }

    /** The screen the tap started; lets the looper run so the next @OnClick tap counts. */
    private static Intent started(HomeFragment home, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric removes the intent it returns, so each call checks the next start in order.
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void bannerTurnsTheAdvertsAndAThesisAdvertOpensThatThesis() throws Exception {
        HomeFragment home = home();
        ViewPager pager = (ViewPager) home.advNetImageView.getChildAt(0);
        assertTrue(home.advNetImageView.isShown());
        // One pager page for each seeded advert.
        assertEquals(StubServer.store().tables.get("adverts").size(), pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // 9.5 s of main-looper time moves the pager on its own from item 0 to item 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        assertEquals(3, pager.getCurrentItem());
        tapBanner(home);
        ContentDetailActivity detail = Host.next(home.getActivity());
        // Item 3 is a thesis advert; the detail screen gets type "thesis", and its title appears
        // once loaded.
        assertEquals("thesis", detail.getIntent().getStringExtra("type"));
        assertTrue(Host.runUntil(() -> "高校图书馆管理系统的设计与实现".equals(detail.titleTV.getText().toString())));
    }

    @Test
    public void legacyHomeBannerTurnsTheAdvertsToo() throws Exception {
        home();
        // Built directly with an explicit intent; home() has already set up the server and login
        // this screen needs.
        MainActivity legacy = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ViewPager pager = (ViewPager) legacy.advNetImageView.getChildAt(0);
        assertEquals(StubServer.store().tables.get("adverts").size(), pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // 3.5 s of looper time moves the pager on its own from item 0 to item 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void eachAdvertTypeOpensItsTarget() throws Exception {
        HomeFragment home = home();
        ViewPager pager = (ViewPager) home.advNetImageView.getChildAt(0);
        tapBanner(home);
        // Item 0 opens a web page with this URL. Items 1, 2 and 4 open a template, a product and a
        // course, and each passes an id equal to its item number.
        assertEquals("http://www.campus-app.example/app/aboutus", started(home, WebViewActivity.class).getStringExtra("url"));
        pager.setCurrentItem(1);
        tapBanner(home);
        Intent templet = started(home, ContentDetail1Activity.class);
        assertEquals("templet", templet.getStringExtra("type"));
        assertEquals(1, ((TempletVo) templet.getSerializableExtra("templetVo")).getTempletId());
        pager.setCurrentItem(2);
        tapBanner(home);
        Intent product = started(home, ContentDetail1Activity.class);
        assertEquals("product", product.getStringExtra("type"));
        assertEquals(2, ((ProductVo) product.getSerializableExtra("productVo")).getProductId());
        pager.setCurrentItem(4);
        tapBanner(home);
        assertEquals(4, ((CourseVo) started(home, CourseDetailActivity.class).getSerializableExtra("courseVo")).getCourseId());
    }

    @Test
    public void noAdvertsShowThePlaceholderBanner() throws Exception {
        List<JSONObject> adverts = StubServer.store().tables.get("adverts");
        // A copy of the seeded rows is kept so that clearing the live table can be undone in
        // finally for later tests.
        List<JSONObject> seeded = new ArrayList<>(adverts);
        adverts.clear();
        try {
            HomeFragment home = home();
            // With no adverts the banner view is hidden and the indicator view shows with two
            // pages in its place.
            assertEquals(View.GONE, home.advNetImageView.getVisibility());
            assertTrue(home.indicatorView.isShown());
            assertEquals(2, home.indicatorView.getTotalCount());
        } finally {
            adverts.addAll(seeded);
        }
    }

    @Test
    public void hotSectionsShowTheIndexAndOpenTheirScreens() throws Exception {
        HomeFragment home = home();
        // First course slot: the free badge shows, while its price and the rupdatingIV badge stay
        // hidden.
        assertEquals("Java入门", home.courseNameTV.getText().toString());
        assertEquals(View.VISIBLE, home.freeIV.getVisibility());
        assertEquals(View.GONE, home.courseMoneyTV.getVisibility());
        assertEquals(View.GONE, home.rupdatingIV.getVisibility());
        // Second course slot: priced 20.9, with no free badge and with the rupdatingIV1 badge
        // showing.
        assertEquals("20.9", home.courseMoneyTV1.getText().toString());
        assertEquals(View.GONE, home.freeIV1.getVisibility());
        assertEquals(View.VISIBLE, home.rupdatingIV1.getVisibility());
        assertEquals("减速器设计", home.productNameTV.getText().toString());
        assertEquals("毕业答辩PPT模板", home.templetNameTV.getText().toString());
        // Each section is entered by tapping the first child of its click layout.
        home.courseLay.getChildAt(0).performClick();
        assertEquals(1, ((CourseVo) started(home, CourseDetailActivity.class).getSerializableExtra("courseVo")).getCourseId());
        home.productClickLay1.getChildAt(0).performClick();
        Intent product = started(home, ContentDetail1Activity.class);
        assertEquals("product", product.getStringExtra("type"));
        assertEquals("数控机床电气控制", ((ProductVo) product.getSerializableExtra("productVo")).getProductName());
        home.templetClickLay.getChildAt(0).performClick();
        assertEquals("templet", started(home, ContentDetail1Activity.class).getStringExtra("type"));
        // The three "more" links open the course, product and template lists in that order.
        home.more1TV.performClick();
        started(home, CourseListActivity.class);
        home.more2TV.performClick();
        started(home, ProductListActivity.class);
        home.more3TV.performClick();
        started(home, TempletListActivity.class);
    }

    @Test
    public void refreshTurnsPagesOfFourAndWrapsAfterAShortPage() throws Exception {
        HomeFragment home = home();
        home.refreshLay3.performClick();
        // The refresh icon spins while its page loads, and its animation is cleared once the new
        // names are shown.
        assertNotNull(home.refreshIV3.getAnimation());
        assertTrue(Host.runUntil(() -> "实习报告模板".equals(home.templetNameTV.getText().toString())));
        assertEquals("致谢页模板", home.templetNameTV1.getText().toString());
        assertNull(home.refreshIV3.getAnimation());
        home.templetClickLay.getChildAt(0).performClick();
        assertEquals("templet", started(home, ContentDetail1Activity.class).getStringExtra("type"));
        // A second press brings back the first page's template, so the paging wraps to page one
        // after the second page.
        home.refreshLay3.performClick();
        assertTrue(Host.runUntil(() -> "毕业答辩PPT模板".equals(home.templetNameTV.getText().toString())));
        assertEquals("论文格式规范", home.templetNameTV3.getText().toString());
        home.refreshLay2.performClick();
        assertTrue(Host.runUntil(() -> "供配电系统设计".equals(home.productNameTV.getText().toString())));
        home.productClickLay.getChildAt(0).performClick();
        assertEquals("product", started(home, ContentDetail1Activity.class).getStringExtra("type"));
        home.refreshLay1.performClick();
        // After a course refresh the first slot is priced at 23.9 with its free badge hidden, and
        // the third slot is free.
        assertTrue(Host.runUntil(() -> "C语言程序设计".equals(home.courseNameTV.getText().toString())));
        assertNull(home.refreshIV1.getAnimation());
        assertEquals(View.GONE, home.freeIV.getVisibility());
        assertEquals("23.9", home.courseMoneyTV.getText().toString());
        assertEquals(View.VISIBLE, home.courseMoneyTV.getVisibility());
        assertEquals(View.VISIBLE, home.freeIV2.getVisibility());
        assertEquals(View.GONE, home.courseMoneyTV2.getVisibility());
    }

    /** Home shown with no cached index (the shell restored without the splash): each "换一批" still fills its slots. */
    @Test
    public void refreshFillsTheSlotsWithoutACachedIndex() throws Exception {
        HotInformationRespone cached = Contants.indexResponse;
        // Nulling the shared static index makes the fragment start with nothing cached; finally
        // puts the saved value back.
        Contants.indexResponse = null;
        try {
            Host.server();
            Host.rearmClicks();
            Host.logIn(null);
            // Built directly, without the splash, so no index is loaded before the fragment
            // appears.
            HomeFragment home = (HomeFragment) Robolectric.buildActivity(Main1Activity.class).setup().get().homeFragement;
            home.refreshLay3.performClick();
            assertTrue(Host.runUntil(() -> "实习报告模板".equals(home.templetNameTV.getText().toString())));
            home.refreshLay2.performClick();
            assertTrue(Host.runUntil(() -> "供配电系统设计".equals(home.productNameTV.getText().toString())));
            home.refreshLay1.performClick();
            assertTrue(Host.runUntil(() -> "C语言程序设计".equals(home.courseNameTV.getText().toString())));
        } finally {
            Contants.indexResponse = cached;
        }
    }

    /** An index with five courses fills the four course cards with the first four. */
    @Test
    public void fiveIndexCoursesFillTheFourCards() throws Exception {
        HotInformationRespone cached = Contants.indexResponse;
        // An index built in place from the first five seeded course rows, converted through
        // fastjson.
        HotInformationRespone index = new HotInformationRespone();
        List<CourseVo> courses = new ArrayList<>();
        for (JSONObject c : StubServer.store().tables.get("courses").subList(0, 5)) {
            courses.add(c.toJavaObject(CourseVo.class));
        }
        index.setListCourseVo(courses);
        Contants.indexResponse = index;
        try {
            Host.server();
            Host.logIn(null);
            HomeFragment home = (HomeFragment) Robolectric.buildActivity(Main1Activity.class).setup().get().homeFragement;
            // The fourth card shows the fourth course (index 3), so the fifth course is not shown.
            assertEquals("Python基础", home.courseNameTV3.getText().toString());
        } finally {
            Contants.indexResponse = cached;
        }
    }
}
