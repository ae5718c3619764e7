/*
 * Shows downloads as two swipeable tabs, in-progress and completed, served by the inner
 * DownLoadPageAdapter. It inflates the same layout as the collections screen, so it relies on that
 * layout's tab, pager, title and back ids. onCreate binds the views, wires the back icon, and
 * builds the titles before attaching the adapter, since the adapter's count and labels come from
 * that array. Each fragment is created on first request and cached in a field.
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

import com.yr.byb.R;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.fragment.DownLoadedFragment;
import com.yr.byb.fragment.DownLoadingFragment;

/**
 *
 * 类名称：DownLoadMain1Activity 类描述：下载主页面
 *
 */
public class DownLoadMain1Activity extends FragmentActivity {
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
	private BaseFragment downLoadingFragment;
	private BaseFragment downLoadedFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reuses the collections layout, so changes to activity_collect_main affect this screen
		// too.
		setContentView(R.layout.activity_collect_main);
		ButterKnife.bind(this);
		// Needs ButterKnife.bind first, because backIV is null until then.
		initTitleView();
		// Two titles, so two pages. This order must match the cases in getItem.
		titleArray = new String[] { getString(R.string.downloading),
				getString(R.string.download_complete)};

		setTitle(R.string.download_main);

		myPager.setAdapter(new DownLoadPageAdapter(getSupportFragmentManager()));

		myTab.setupWithViewPager(myPager);

	}

	public void initTitleView() {
		titleTV = (TextView) findViewById(R.id.titleTV);

		backIV.setVisibility(View.VISIBLE);

		backIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DownLoadMain1Activity.this.finish();
			}
		});

	}

	/**
	 * Routes the title into titleTV. It is a no-op while titleTV is null.
	 */
	@Override
	public void setTitle(int res) {
		if (titleTV != null)
			titleTV.setText(getResources().getString(res));
	}

	public class DownLoadPageAdapter extends FragmentPagerAdapter {

		public DownLoadPageAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * A new fragment is made only when the cached field is empty. Positions other than 0 and 1
		 * return null.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:// 正在下载
				if (downLoadingFragment == null) {
					downLoadingFragment = new DownLoadingFragment();
				}
				fragment = downLoadingFragment;
				break;
			case 1:// 下载完成
				if (downLoadedFragment == null) {
					downLoadedFragment = new DownLoadedFragment();
				}
				fragment = downLoadedFragment;
				break;
			}
			return fragment;
		}

		/**
		 * The page count comes from titleArray, which must be set before the adapter is attached.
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
}
