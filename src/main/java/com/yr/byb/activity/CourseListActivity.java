/*
 * Lists courses from a paged REST endpoint in a RecyclerView, with pull-to-refresh, load-more at
 * the bottom, keyword search and a two-column filter menu. Every path (first load, refresh,
 * scroll, search, filter) sets the shared fields page, subjectId, sort and selectType and then
 * calls getCourseList. getCourseList builds the query from those fields and the search box. The
 * result comes back through the HttpDoneListener callbacks. requestSuccess either replaces the
 * list for page 1 or appends for later pages, and decides from the page size whether another page
 * exists.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.CourseItemAdapter;
import com.yr.byb.adapter.DropMenuAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.dropdownmenu.DropDownMenu;
import com.yr.byb.core.view.dropdownmenu.entity.FilterUrl;
import com.yr.byb.core.view.dropdownmenu.interfaces.OnFilterDoneListener;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.response.course.CourseRespone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *
 * 类名称：CourseListActivity 
 * 类描述：课程列表页面
 *
 */
public class CourseListActivity extends BaseActivity implements
		PullRefreshLayout.OnRefreshListener, HttpDoneListener, OnFilterDoneListener {

	@Bind(R.id.course_recycler_view)
	public RecyclerView courseRecyclerView;
	@Bind(R.id.backIV)
	public ImageView backIV;
	@Bind(R.id.btnSearch)
	public TextView btnSearch;
	@Bind(R.id.searchNameTV)
	public EditText searchNameTV;
	/**
	 * 视频课件返回
	 */
	public CourseRespone courseRespone;
	@Bind(R.id.delIB)
	public ImageButton delIB;
	/**
	 * 下拉刷新
	 */
	@Bind(R.id.mFilterContentView)
	public PullRefreshLayout coursePullRefreshLayout;
	@Bind(R.id.dropDownMenu)
	public DropDownMenu dropDownMenu;
	@Bind(R.id.loadingIv)
	public ImageView loadingIv;

	private CourseItemAdapter courseItemAdapter;
	private List<CourseVo> coursesList;
	/**
	 * One-based number of the next page to request. It is reset to 1 before any fresh query and
	 * advanced only after a full page arrives.
	 */
	private int page = 1;
	/**
	 * Index of the first visible row, captured each time scrolling stops.
	 */
	private int position = 0;
	/**
	 * Keeps the scroll listener from sending a second page request while one is pending. Both
	 * callbacks clear it.
	 */
	private boolean isLoading = false;
	private boolean isFirst = false;
	private int subjectId = 0;
	private int sort = 0;
	/**
	 * Starts false, so no load-more can fire before the first successful response.
	 */
	private boolean isHasMore;
	/**
	 * Passed to DropMenuAdapter when the filter menu is built.
	 */
	private int parentid=256;
	private int qtype = 0;// 0-过滤，1-输入过滤
	private String qname;// 课件列表查询关键字
	private int selectType = 0;// 筛选菜单选择的类型

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_main_search);
		ButterKnife.bind(this);

		// initView already issues the first request. The loading image then covers the list until
		// a callback swaps them back.
		initView();
		loadingIv.setVisibility(View.VISIBLE);
		courseRecyclerView.setVisibility(View.GONE);
		initFilterDropDownView();
	}

	private void initView() {

		coursePullRefreshLayout.setOnRefreshListener(this);

		coursePullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
		int[] color = { getResources().getColor(R.color.fresh_color) };
		coursePullRefreshLayout.setColorSchemeColors(color);

		courseRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
		courseRecyclerView.setVerticalScrollBarEnabled(true);
		courseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Load-more fires only when scrolling has stopped, no request is pending, more
				// pages exist, and the last item is fully visible. For example, with 15 items the
				// last fully visible index must be 14, and 14 + 1 equals getItemCount.
				int LastVisibleItem = ((LinearLayoutManager) recyclerView
						.getLayoutManager()).findLastCompletelyVisibleItemPosition();
				if (courseItemAdapter != null && !isLoading && isHasMore
						&& courseItemAdapter.getItemCount() == LastVisibleItem+1
						&& newState == RecyclerView.SCROLL_STATE_IDLE) {
					isLoading = true;
					getCourseList();
				}
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					position = ((LinearLayoutManager) recyclerView
							.getLayoutManager())
							.findFirstVisibleItemPosition();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		backIV.setVisibility(View.VISIBLE);

		// 有关键字时显示删除按钮
		searchNameTV.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the clear button only while the box holds text.
				if (s.length() == 0) {
					delIB.setVisibility(View.GONE);
				} else {
					delIB.setVisibility(View.VISIBLE);
				}
			}
		});

		delIB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text also hides the clear button through the watcher above. It does
				// not reload the list.
				searchNameTV.setText("");
			}
		});

		backIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CourseListActivity.this.finish();
			}
		});

		page = 1;
		getCourseList();
	}

	public void getCourseList() {
		try {

			// Concatenating with "" turns the Editable into a String.
			qname = searchNameTV.getText() + "";
			// qtype is recomputed here on every request, so the values other methods assign to it
			// are overwritten. It is 0 only when the box is empty and the filter menu did not set
			// selectType to 1. Typed text, or selectType 1 with an empty box, gives 1.
			if (TextUtils.isEmpty(qname) && selectType != 1) {
				qtype = 0;
			} else {
				qtype = 1;
			}

			QueryModel queryModel = new QueryModel();
			// The page number travels as the dataSign string.
			queryModel.setDataSign(page + "");
			queryModel.setSubjectid(subjectId + "");
			queryModel.setSort(sort);
			queryModel.setQtype(qtype);
			queryModel.setQueryString(qname);
			// The last text argument is the action label handed back to the callbacks, and
			// requestSuccess compares against it. Any exception while building or posting is
			// caught and dropped.
			HttpUtils.post(this, "http://rest.courses.example/rest/1.0/course/list", queryModel, CourseRespone.class,
					"视频课程列表", this);
		} catch (Exception e) {
		}
	}

	@Override
	public void requestStart() {
	}

	@Override
	public void requestFailed(int failedCode, String failedMessage,
			String action) {
		// On failure the spinner and refresh indicator are stopped and isLoading is cleared. page
		// is not advanced, so the next attempt asks for the same page again.
		isFirst = true;
		loadingIv.setVisibility(View.GONE);
		courseRecyclerView.setVisibility(View.VISIBLE);
		coursePullRefreshLayout.setRefreshing(false);
		isLoading = false;
	}

	@Override
	public void requestSuccess(Object obj, String action) {
		loadingIv.setVisibility(View.GONE);
		courseRecyclerView.setVisibility(View.VISIBLE);
		isFirst = true;
		coursePullRefreshLayout.setRefreshing(false); // 停止刷新
		isLoading = false;
		if ("视频课程列表".equals(action)) {
			courseRespone = (CourseRespone) obj;
			List<CourseVo> list = courseRespone.getListCourse();
			// An empty page ends paging. Past page 1 it only shows a toast. On page 1 it empties
			// the adapter and hides the whole list container.
			if (list == null || list.size() == 0) {
				isHasMore = false;
				if (page != 1) {
					ViewHelper.showToast(this.getApplicationContext(), "暂无更多");
				} else {
					if (courseItemAdapter != null) {
						courseItemAdapter.clearData();
					}
					coursePullRefreshLayout.setVisibility(View.GONE);
				}
			} else {
				coursePullRefreshLayout.setVisibility(View.VISIBLE);
				// Page 1 replaces both the adapter and coursesList. The adapter gets the response
				// list while coursesList is a separate copy that is filled just below.
				if (page == 1) {
					coursesList = new ArrayList<CourseVo>();
					courseItemAdapter = new CourseItemAdapter(this, list);
					courseRecyclerView.setAdapter(courseItemAdapter);
					courseItemAdapter.notifyDataSetChanged();
				} else {
					// The insert position is coursesList.size() taken before addAll. For example,
					// after a first page of 15, the second page is inserted at 15 and coursesList
					// then grows to 30. This line must stay ahead of addAll.
					courseItemAdapter.addData(coursesList.size(), list);
				}
				coursesList.addAll(list);

				// The server is taken to send 15 items per full page. A short page such as 7 ends
				// paging. A full page of 15 sets isHasMore and moves page on, for example from 1
				// to 2.
				if (list.size() >0 && list.size() < 15) {
					isHasMore = false;
				} else {
					isHasMore = true;
					page++;
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Refresh drops the subject and sort choices but keeps the typed keyword and selectType,
		// which still feed qtype inside getCourseList.
		coursePullRefreshLayout.setRefreshing(true);
		page = 1;
		subjectId = 0;
		sort = 0;
		qtype = 0;
		getCourseList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// FilterUrl is a shared singleton, so it is cleared here so this screen's filter choice
		// does not carry into the next one.
		FilterUrl.instance().clear();
	}

	/**
	 * 视频课程筛选调用方法
	 */
	private void initFilterDropDownView() {
		// Builds one header map per menu column, each with a title and needPic set to "0".
		// DropMenuAdapter receives them in this order.
		List<Map<String, String>> titleLists = new ArrayList<Map<String, String>>();
		String[] titleList = { "全部类别", "最新" };
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", titleList[0]);
		map.put("needPic", "0");
		titleLists.add(map);
		map = new HashMap<String, String>();
		map.put("title", titleList[1]);
		map.put("needPic", "0");
		titleLists.add(map);
		dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, titleLists, this,
				dropDownMenu, parentid));
	}

	@Override
	public void onFilterDone(int position, String positionTitle, String urlValue) {
		// The choice is read from the FilterUrl singleton rather than from the parameters. Column
		// 0 sets subjectId and selectType. Column 1 parses the same subjectId field as the sort
		// value. Both parseInt calls need a numeric string.
		int pos = FilterUrl.instance().position;
		if (pos == 0) {
			subjectId = Integer.parseInt(FilterUrl.instance().subjectId);
			selectType = FilterUrl.instance().qtype;
		}
		if (pos == 1) {
			sort = Integer.parseInt(FilterUrl.instance().subjectId);
		}
		// Restarts at page 1. The existing rows stay visible until the page 1 response replaces
		// the adapter.
		page = 1;
		// The indicator text is left unchanged only when the callback's position is 2. The index
		// and text shown come from FilterUrl.
		if (position != 2) {
			dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position,
					FilterUrl.instance().positionTitle);
		}
		dropDownMenu.close();
		getCourseList();
		Logger.i(subjectId + "  ===========  " + sort + " ============== "
				+ qtype);
	}

	/**
	 * Bound through the view binder's debounced click listener on btnSearch.
	 */
	@OnClick(R.id.btnSearch)
	public void search() {
		// Search clears the subject and sort filters and the current rows, then shows the loading
		// image. The qtype of 1 set here is recomputed in getCourseList, and becomes 0 again if
		// the box is empty and selectType is not 1.
		page = 1;
		subjectId = 0;
		sort = 0;
		qtype = 1;
		qname = searchNameTV.getText() + "";
		if (courseItemAdapter != null) {
			courseItemAdapter.clearData();
		}
		loadingIv.setVisibility(View.VISIBLE);
		courseRecyclerView.setVisibility(View.GONE);
		getCourseList();
	}

	@Override
	public void onResume() {
		// Paired Umeng calls that time this page's visibility.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
