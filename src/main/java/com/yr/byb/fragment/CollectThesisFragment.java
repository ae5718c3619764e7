/*
 * Shows the user's collected theses as a paged list: page 1 is loaded on every resume and every
 * pull-down, and the next page when the list comes to rest on its last item. Each load goes
 * through freshView, which posts the user id and page number with the fragment as listener, so the
 * answer lands in requestSuccess or requestFailed. The scroll listener and those callbacks share
 * page, isHasMore and isLoading; a full page advances page and allows another load, while a short
 * or empty page ends paging. Page 1 puts a new adapter on the list and later pages are appended to
 * it.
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
import com.yr.byb.adapter.SearchResultItemAdapter;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.thesis.ThesisRespone1;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 论文收藏
 */

public class CollectThesisFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, HttpDoneListener {
    /**
     * Set in onCreateView before any request; provides the user id for every load.
     */
    public ConfigUtil configUtil;
    /**
     * Recreated empty for each page-1 answer and filled in step with the adapter; its size gives
     * the insert position for later pages.
     */
    private List<ThesisVo> dataList;
    public SearchResultItemAdapter searchResultItemAdapter;

    /**
     * False until a full page arrives; the scroll listener loads more only while it is true.
     */
    private boolean isHasMore;
    /**
     * Page the next request asks for; raised only after a full page, so a 15-item page 1 makes the
     * next load ask for page 2.
     */
    private int page = 1;
    private int position = 0;
    /**
     * Stops the scroll listener from starting a second next-page request while one is pending.
     * requestSuccess and requestFailed clear it.
     */
    private boolean isLoading = false;
    private boolean isFirst = false;//第一次加载为true
    public RecyclerView recyclerView;
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;
    @Bind(R.id.pullRefreshLayout)
    public PullRefreshLayout pullRefreshLayout;
    @Bind(R.id.loadingIv)
    public ImageView loadingIv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_collect_thesis,container,false);
        // Found directly because the view binder leaves this field alone.
        recyclerView = (RecyclerView) view.findViewById(R.id.collectthesis_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must come before initView, which needs pullRefreshLayout bound.
        ButterKnife.bind(this, view);
        configUtil = ConfigUtil.getInstance(getContext());
        initView();
        // Loading image shown and list hidden until the first answer, which hides the image again.
        loadingIv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        return view;
    }
    private void initView(){
        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int[] color = {getResources().getColor(R.color.fresh_color)};
        pullRefreshLayout.setColorSchemeColors(color);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // -1 when no row is fully visible; with 15 items the load fires only when this is
                // 14, since getItemCount() must equal it plus one.
                int LastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // load the next page once the list has come to rest on its last item
                if (searchResultItemAdapter != null && !isLoading && isHasMore && (searchResultItemAdapter.getItemCount() == LastVisibleItem+1) && newState == RecyclerView.SCROLL_STATE_IDLE ) {
                    // Raised before the request so idle events during it do not start a second
                    // load.
                    isLoading = true;
                    freshView();
                }
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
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
    public void freshView(){
        // An exception while building or posting the request is caught and dropped; flags such as
        // isLoading set by the caller are not reset here.
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            // The page is sent as its decimal string, e.g. "3".
            queryModel.setDataSign(page + "");
            // requestSuccess casts its object to ThesisRespone1, the class passed here.
            HttpUtils.post(
                    getContext(),
                    "http://rest.app-service.example/rest/1.0/thesis/collectList",
                    queryModel,
                    ThesisRespone1.class,
                    "收藏论文",
                    this
            );
        }catch (Exception e){}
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
        // Clears spinner, scroll lock and loading image and shows the list with the rows it
        // already had; page is left alone, so a retry asks for the same page.
        isFirst = true;
        pullRefreshLayout.setRefreshing(false);
        isLoading = false;
        loadingIv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        // Waiting state is cleared before any branch so no outcome leaves the spinner running.
        isFirst = true;
        pullRefreshLayout.setRefreshing(false);
        isLoading = false;
        loadingIv.setVisibility(View.GONE);
        ThesisRespone1 respone = (ThesisRespone1)obj;
        List<ThesisVo> thesisVoList = respone.getDataList();
        // Null or empty data ends paging; page 1 swaps the pull-to-refresh area for the no-data
        // layout, while a later page keeps the shown rows and only shows a toast.
        if (thesisVoList == null || thesisVoList.size() == 0) {
            isHasMore = false;
            if (page != 1) {
                ViewHelper.showToast(getContext(), "暂无更多");
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                pullRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            pullRefreshLayout.setVisibility(View.VISIBLE);
            // A page-1 answer builds the adapter from the response list itself, discarding every
            // earlier row.
            if (page == 1) {
                dataList = new ArrayList<>();
                searchResultItemAdapter = new SearchResultItemAdapter(getContext(), thesisVoList);
                recyclerView.setAdapter(searchResultItemAdapter);
                searchResultItemAdapter.notifyDataSetChanged();
                loadingIv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                // Appends at the count already held, e.g. index 15 after one full page.
                searchResultItemAdapter.addData(dataList.size(),thesisVoList);
            }
            dataList.addAll(thesisVoList);
            // a short page means the last page has been reached
            if ((thesisVoList.size() > 0) && (thesisVoList.size() < 15)) {
                isHasMore = false;
            } else {
                // Example: 15 items keep isHasMore true and move page from 1 to 2; 9 items set
                // isHasMore false and page stays.
                isHasMore = true;
                page++;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until a callback clears it; resetting page makes the answer rebuild
        // the adapter as page 1.
        pullRefreshLayout.setRefreshing(true);
        page = 1;
        freshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also sends the first request after onCreateView, which is what removes the loading
        // image.
        onRefresh();
    }
}
