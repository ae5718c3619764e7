// Stand-in for the design library's TabLayout (not served): a row of equal-width tab views.
// Clicking another tab selects it and tells the listener; setupWithViewPager builds the tabs from the
// pager's page titles and keeps tab and page in step.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Adds the tab at the end; the first tab added is selected without a callback. */
    public void addTab(Tab tab) {
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            selected = tab;
            tab.view.setSelected(true);
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Tabs always share the width equally, which is GRAVITY_FILL. */
    public void setTabGravity(int gravity) {
    }

    /**
     * Appends to any tabs already added, whereas the design library's setupWithViewPager removes
     * existing tabs first.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(adapter.getPageTitle(i));
            addTab(newTab().setCustomView(title));
        }
        setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(tabs.get(position));
            }
        });
    }

    /**
     * Unlike the design library, onTabUnselected and onTabReselected are never called here, and a
     * null listener throws.
     */
    private void select(Tab tab) {
        if (tab != selected) {
            selected.view.setSelected(false);
            tab.view.setSelected(true);
            selected = tab;
            listener.onTabSelected(tab);
        }
    }

    public final class Tab {
        /** The clickable tab view in the row; it holds the custom view. */
        final FrameLayout view = new FrameLayout(getContext());

        Tab() {
            view.setOnClickListener(v -> select(this));
        }

        public Tab setCustomView(View customView) {
            view.removeAllViews();
            view.addView(customView);
            return this;
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
