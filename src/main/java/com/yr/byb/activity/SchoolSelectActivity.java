/*
 * Lets the user pick a school and hands the name back through EventBus. initData opens the school
 * database and builds the full-list adapter and an empty search-result adapter; initView then
 * attaches them, links the side letter bar to the full list, and makes the search box query the
 * database on each edit. Tapping a school in either list calls back, which posts an EVENT_SELECT
 * event carrying the name and closes the screen.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.ResultListAdapter;
import com.yr.byb.adapter.SchoolListAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.db.DBManager;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.view.letter.SideLetterBar;
import com.yr.byb.model.school.SchoolVo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SchoolSelectActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.listview_all_school)
	public ListView mListView;
	@Bind(R.id.listview_search_result)
	public ListView mResultListView;
	@Bind(R.id.side_letter_bar)
	public SideLetterBar mLetterBar;

	@Bind(R.id.et_search)
	public EditText searchBox;
	@Bind(R.id.iv_search_clear)
	public ImageView clearBtn;
	@Bind(R.id.backIV)
	public ImageView backIV;
    @Bind(R.id.titleTV)
    public TextView titleTV;

	private SchoolListAdapter mSchoolAdapter;
	private List<SchoolVo> mAllSchools;
	private ResultListAdapter mResultAdapter;
	private DBManager dbManager;
	@Bind(R.id.empty_view)
	public ViewGroup emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_select);
		ButterKnife.bind(this);

        titleTV.setText("选择学校");

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

		// initData must come first, because initView hands mSchoolAdapter and mResultAdapter to
		// the list views, and these would otherwise still be null.
		initData();
		initView();
	}

	private void initView() {
		mListView.setAdapter(mSchoolAdapter);
		TextView letterOverlayTV = (TextView) findViewById(R.id.tv_letter_overlay);
		mLetterBar.setOverlay(letterOverlayTV);
		mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
			@Override
			public void onLetterChanged(String letter) {
				// Jumps the full list to the position the adapter reports for the tapped letter.
				mListView.setSelection(mSchoolAdapter.getLetterPosition(letter));
			}
		});

		searchBox = (EditText) findViewById(R.id.et_search);
		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String keyword = s.toString();
				// Empty text hides the clear button, the empty view and the result list; any text
				// shows the results and queries the database on every change.
				if (TextUtils.isEmpty(keyword)) {
					clearBtn.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					mResultListView.setVisibility(View.GONE);

				} else {
					clearBtn.setVisibility(View.VISIBLE);
					mResultListView.setVisibility(View.VISIBLE);

					List<SchoolVo> result = dbManager.searchSchool(keyword);
					// A null or empty result shows the empty view and leaves the adapter's data as
					// it was.
					if (result == null || result.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					} else {
						emptyView.setVisibility(View.GONE);
						mResultAdapter.changeData(result);
					}
				}
			}

		});
		emptyView = (ViewGroup) findViewById(R.id.empty_view);
		mResultListView = (ListView) findViewById(R.id.listview_search_result);
		mResultListView.setAdapter(mResultAdapter);
		mResultListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
						back(mResultAdapter.getItem(position)
								.getSchoolName());
					}
				});
		clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
		clearBtn.setOnClickListener(this);

	}

	private void initData() {
		dbManager = new DBManager(this);
		// The copy step runs before the first query on the same manager.
		dbManager.copyDBFile();
		mAllSchools = dbManager.getAllSchool();
		mSchoolAdapter = new SchoolListAdapter(this, mAllSchools);
		mSchoolAdapter.setOnSchoolVoClickListener(new SchoolListAdapter.OnSchoolVoClickListener() {

			@Override
			public void onSchoolVoClick(String schoolName) {
				back(schoolName);
			}
		});

		// Starts with no data; afterTextChanged fills it through changeData.
		mResultAdapter = new ResultListAdapter(this, null);
	}

	/**
	 * Posts the selection to the default EventBus, where any subscriber for BussEvent receives it,
	 * then closes this screen.
	 */
	private void back(String schoolName) {
		EventBus.getDefault().post(
				new BussEvent(Contants.EVENT_SELECT, schoolName));
		finish();
	}

	@Override
	public void onClick(View v) {
		// Only the clear button is handled: it empties the box and hides the clear button, the
		// empty view and the result list.
		switch (v.getId()) {
		case R.id.iv_search_clear:
			searchBox.setText("");
			clearBtn.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			mResultListView.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics page tracking, paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
