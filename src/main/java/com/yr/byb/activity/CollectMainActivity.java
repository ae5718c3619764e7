/*
 * Shows the "my collections" screen as four swipeable tabs. Each tab is a fragment supplied by the
 * inner CollectPageAdapter. onCreate binds the views, wires the back icon, builds the tab titles,
 * and then attaches the adapter and tab bar in that order, because the adapter reads the title
 * array for both its page count and its tab labels. Each fragment is created on first request and
 * kept in a field of the activity. Page visibility is reported to the Umeng analytics agent in
 * onResume and onPause.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.fragment.CollectCourseFragment;
import com.yr.byb.fragment.CollectProductFragment;
import com.yr.byb.fragment.CollectTempletFragment;
import com.yr.byb.fragment.CollectThesisFragment;

/**
 *
 * 类名称：CollectMainActivity 类描述：我的收藏主页面
 *
 */
public class CollectMainActivity extends FragmentActivity {
	@Bind(R.id.nav_tab)
	public TabLayout myTab;
	@Bind(R.id.nav_pager)
	public ViewPager myPager;

	@Bind(R.id.titleTV)
	protected TextView titleTV;

	@Bind(R.id.backIV)
	public ImageView backIV;

	/** 页面标题 */
	private String[] titleArray = null;
	/**
	 * Cached tab fragments, created lazily by getItem. The field names do not follow tab order:
	 * course is tab 0, product is 1, templet is 2 and thesis is 3.
	 */
	private BaseFragment courseFragment;
	private BaseFragment thesisFragement;
	private BaseFragment productFragment;
	private BaseFragment templetFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_collect_main);
		ButterKnife.bind(this);
		// Must run after ButterKnife.bind, because it calls methods on backIV, which is null until
		// binding.
		initTitleView();
		// The order of these four strings sets the tab labels, and must match the case order in
		// CollectPageAdapter.getItem. The array must exist before the adapter is attached, since
		// getCount dereferences it.
		titleArray = new String[] { getString(R.string.szzd),
				getString(R.string.cjmb), getString(R.string.dbjq),
				getString(R.string.thesis) };

		// Goes through the overridden setTitle below, so the text lands in the custom titleTV
		// rather than the window title.
		setTitle(R.string.collect_main);

		myPager.setAdapter(new CollectPageAdapter(getSupportFragmentManager()));

		// Called after setAdapter so the tab bar can build one tab per page from getPageTitle.
		myTab.setupWithViewPager(myPager);

	}

	public void initTitleView() {
		titleTV = (TextView) findViewById(R.id.titleTV);

		backIV.setVisibility(View.VISIBLE);

		backIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CollectMainActivity.this.finish();
			}
		});

	}

	/**
	 * Writes the title into the layout's own text view. A call made before titleTV is set is
	 * silently ignored.
	 */
	@Override
	public void setTitle(int res) {
		if (titleTV != null)
			titleTV.setText(getResources().getString(res));
	}

	public class CollectPageAdapter extends FragmentPagerAdapter {

		public CollectPageAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * FragmentPagerAdapter asks for a fragment only when none is already attached for that
		 * position. The cached field returns the same instance on any later call. A position
		 * outside 0..3 yields null.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				if (courseFragment == null) {
					courseFragment = new CollectCourseFragment();
				}
				fragment = courseFragment;
				break;
			case 1:
				if (productFragment == null) {
					productFragment = new CollectProductFragment();
				}
				fragment = productFragment;
				break;
			case 2:
				if (templetFragment == null) {
					templetFragment = new CollectTempletFragment();
				}
				fragment = templetFragment;
				break;
			case 3:
				if (thesisFragement == null) {
					thesisFragement = new CollectThesisFragment();
				}
				fragment = thesisFragement;
				break;
			}
			return fragment;
		}

		/**
		 * The page count equals the number of titles, so the four switch cases and titleArray must
		 * stay the same length.
		 */
		@Override
		public int getCount() {
			return titleArray.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titleArray[position];
		}
	}

	/**
	 * The Umeng onResume and onPause calls are paired to time how long the page is shown.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
