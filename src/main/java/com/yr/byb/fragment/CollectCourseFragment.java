/*
 * Lists the user's collected courses with pull-to-refresh and paging on scroll. onResume calls
 * onRefresh, which resets to page 1 and posts a request. requestSuccess either builds a new
 * adapter for page 1 or appends later pages, and decides from the page size whether more pages
 * exist. A scroll listener asks for the next page when the list comes to rest on its last item,
 * and isLoading blocks a second request until a reply arrives.
 */
package com.yr.byb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.yr.byb.R;
import com.yr.byb.adapter.CourseItemAdapter;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.response.course.CourseRespone;

import java.util.ArrayList;
import java.util.List;

public class CollectCourseFragment extends BaseFragment implements
        PullRefreshLayout.OnRefreshListener, HttpDoneListener {

    /**
     * Next page to request, starting at 1; it is sent as a decimal string in dataSign and advanced
     * only after a full page.
     */
    private int page;

    /**
     * First visible row, recorded each time scrolling stops.
     */
    private int position;

    /**
     * True from a scroll-triggered request until either callback runs.
     */
    private boolean isLoading;

    private boolean isFirst;

    /**
     * Stays false until a page of 15 or more rows arrives, so no scroll load happens before the
     * first full reply.
     */
    private boolean isHasMore;

    public RecyclerView recyclerView;

    public CourseItemAdapter courseItemAdapter;

    public ConfigUtil configUtil;

    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;

    @Bind(R.id.pullRefreshLayout)
    public PullRefreshLayout pullRefreshLayout;

    @Bind(R.id.loadingIv)
    public ImageView loadingIv;

    private List<CourseVo> dataList;

    public CollectCourseFragment() {
        page = 1;
        position = 0;
        isLoading = false;
        isFirst = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_course, container, false);
        // The RecyclerView is found by hand rather than by @Bind. Its layout manager must be a
        // LinearLayoutManager because the scroll listener casts to it.
        recyclerView = (RecyclerView) view.findViewById(R.id.collectcourse_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ButterKnife.bind(this, view);
        configUtil = ConfigUtil.getInstance(getContext());
        initView();
        loadingIv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        return view;
    }

    private void initView() {
        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int[] color = {getResources().getColor(R.color.fresh_color)};
        pullRefreshLayout.setColorSchemeColors(color);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int LastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // The last completely visible index plus one equals the item count only at the end
                // of the list. With 15 items, index 14 gives 15, so the next page is requested
                // once scrolling is idle.
                if (courseItemAdapter != null && !isLoading && isHasMore && courseItemAdapter.getItemCount() == LastVisibleItem + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isLoading = true;
                    freshView();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Start from the first page; onResume requests it.
        page = 1;
    }

    public void freshView() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            // The page goes out as a string, for example "2" for the second page.
            queryModel.setDataSign("" + page);
            HttpUtils.post(getContext(), "http://rest.campus-app.example/rest/1.0/course/collectList", queryModel,
                    CourseRespone.class, "收藏视频课程列表", this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // Any reply, success or failure, clears the refresh spinner and isLoading so that a pull
        // or a scroll can request again.
        isFirst = true;
        pullRefreshLayout.setRefreshing(false);
        isLoading = false;
        loadingIv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        isFirst = true;
        pullRefreshLayout.setRefreshing(false);
        isLoading = false;
        loadingIv.setVisibility(View.GONE);
        CourseRespone respone = (CourseRespone) obj;
        List<CourseVo> courseVoList = respone.getListCourse();
        if (courseVoList != null && courseVoList.size() != 0) {
            noDataLayout.setVisibility(View.GONE);
            pullRefreshLayout.setVisibility(View.VISIBLE);
            // Page 1 starts a new count list and a new adapter, dropping rows shown before a
            // refresh.
            if (page == 1) {
                dataList = new ArrayList<>();
                courseItemAdapter = new CourseItemAdapter(getContext(), courseVoList);
                recyclerView.setAdapter(courseItemAdapter);
                courseItemAdapter.notifyDataSetChanged();
                loadingIv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // Later pages are inserted at the count of rows held so far, which is the end of
                // the current list.
                courseItemAdapter.addData(dataList.size(), courseVoList);
            }
            dataList.addAll(courseVoList);
            // 15 is the page size. A page of 1 to 14 rows ends paging and leaves page unchanged,
            // while 15 rows moves on to the next page. For example, 15 rows then 7 rows loads
            // pages 1 and 2 and then stops.
            if (courseVoList.size() > 0 && courseVoList.size() < 15) {
                isHasMore = false;
            } else {
                isHasMore = true;
                page++;
            }
        } else {
            isHasMore = false;
            // An empty reply after page 1 only shows a toast and keeps the list; on page 1 the
            // no-data layout replaces the refresh layout.
            if (page != 1) {
                ViewHelper.showToast(getContext(), "暂无更多");
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                pullRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        pullRefreshLayout.setRefreshing(true);
        // Resetting page here makes the next reply take the page 1 branch and rebuild the adapter.
        page = 1;
        freshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including the first resume after the view is created.
        onRefresh();
    }

}
