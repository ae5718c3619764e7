/*
 * Keeps the pictures in one list of views that both the ViewPager adapter and the dot row read.
 * addImageView adds pictures, and setupLayoutByDrawable calls it once per resource. show then
 * installs the adapter and builds one dot per picture, and refreshIndicator moves the highlight as
 * pages change. getCurrentIndex and setCurrentIndex are package-private so AutoPlayManager can
 * turn the pages.
 */
package com.yr.byb.core.view.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yr.byb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pictures in a ViewPager with a row of dots at the bottom marking the current one.
 * Pictures are added by setupLayoutByDrawable and shown by show(); a tap reports the picture's
 * position to the OnItemClickListener.
 */
public class ImageIndicatorView extends FrameLayout {

    private ViewPager viewPager;
    private LinearLayout indicateLay;
    private List<View> viewList = new ArrayList<View>();
    private OnItemClickListener onItemClickListener;
    private int indicateStyle;

    public ImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Added first, so the dot row added after it draws on top of the pictures.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicateLay = new LinearLayout(context);
        addView(indicateLay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both swipes and setCurrentIndex calls.
                refreshIndicator(position);
            }
        });
    }

    public void setupLayoutByDrawable(Integer[] resArray) {
        // Example: an array {a, b, c} makes pictures at positions 0, 1 and 2, in that order.
        for (Integer resId : resArray) {
            addImageView().setImageResource(resId);
        }
    }

    /**
     * Adds an empty picture at the next position; taps on it report that position.
     */
    protected ImageView addImageView() {
        // Read before the add, so it equals the index the view gets in viewList.
        final int position = viewList.size();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after the picture was added still
                // takes effect.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view, position);
                }
            }
        });
        viewList.add(imageView);
        return imageView;
    }

    public int getTotalCount() {
        return viewList.size();
    }

    /**
     * 1 shows the dots; any other style hides them.
     */
    public void setIndicateStyle(int indicateStyle) {
        this.indicateStyle = indicateStyle;
    }

    public void show() {
        // A new adapter on each call. Pictures added after show are not paged to until show runs
        // again, because no change is reported to the ViewPager.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The stored view itself is the page object, which isViewFromObject compares by
                // identity.
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Dots are rebuilt from scratch, so calling show again does not duplicate them.
        indicateLay.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.widget_dot_size);
        for (int i = 0; i < viewList.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Example: a 10 px dot gets 5 px on each side, so neighbouring dots sit 10 px apart,
            // with 10 px above and below.
            params.setMargins(size / 2, size, size / 2, size);
            indicateLay.addView(new View(getContext()), params);
        }
        // indicateStyle is 0 until set, so the dots stay hidden unless setIndicateStyle(1) runs
        // before show.
        indicateLay.setVisibility(indicateStyle == 1 ? VISIBLE : GONE);
        // Colors the dots for the page already selected, since no page-change event fires for it.
        refreshIndicator(viewPager.getCurrentItem());
    }

    private void refreshIndicator(int current) {
        for (int i = 0; i < indicateLay.getChildCount(); i++) {
            indicateLay.getChildAt(i).setBackgroundColor(getResources().getColor(
                    i == current ? R.color.widget_dot_on : R.color.widget_dot_off));
        }
    }

    int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    void setCurrentIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
