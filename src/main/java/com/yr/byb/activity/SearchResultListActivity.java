/*
 * Screen that pages through thesis search results for the query passed in the "qname" extra.
 * initView requests page 1. requestSuccess replaces the adapter for page 1 or appends to it for
 * later pages, and advances page while full pages keep coming. More pages are requested when the
 * list comes to rest with its last item fully shown, and pull-to-refresh starts over at page 1.
 * isLoading and isHasMore gate the scroll trigger, and thesisList holds every loaded item so
 * EventBus updates can patch a row by index.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.SearchResultItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.thesis.ThesisRespone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchResultListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpDoneListener {

    @Bind(R.id.searchresult_recycler_view)
    public RecyclerView searchResultRecyclerView;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.thesis_pullRefreshLayout)
    public PullRefreshLayout thesisPullRefreshLayout;

    public ThesisRespone thesisRespone;

    private String qname;
    /**
     * Number of the next page to request; it is sent as a string in dataSign.
     */
    private int page = 1;
    private int position = 0;
    private boolean isLoading = false;
    private boolean isFirst = false;
    private boolean isHasMore;
    private List<ThesisVo> thesisList;
    private SearchResultItemAdapter thesisItemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // Registers for BussEvent delivery to onEventMainThread; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // The dialog is dismissed by requestSuccess or requestFailed.
        this.showLoadingDialog();
    }

    private void initView() {
        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        qname = getIntent().getStringExtra("qname");
        titleTV.setText(qname);
        thesisPullRefreshLayout.setOnRefreshListener(this);
        thesisPullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int[] color = {
                getResources().getColor(
                        R.color.fresh_color)};
        thesisPullRefreshLayout.setColorSchemeColors(color);
        searchResultRecyclerView.setLayoutManager(new BYBLinearLayoutManager(SearchResultListActivity.this));
        searchResultRecyclerView.setVerticalScrollBarEnabled(true);
        searchResultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position of the last fully visible item, or -1 when no item is fully visible.
                int LastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // Loads the next page only when scrolling stops with the last item fully in view,
                // no request is pending and the last response was a full page. For example, with
                // 15 items loaded the last visible position must be 14, since 15 == 14 + 1.
                if (null != thesisItemAdapter
                        && !isLoading && isHasMore
                        && thesisItemAdapter.getItemCount() == LastVisibleItem + 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Set before the request so that further scroll events don't issue a second
                    // one; both response callbacks reset it.
                    isLoading = true;
                    getThesisList();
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
        page = 1;
        getThesisList();
    }

    public void getThesisList() {
        try {
            QueryModel model = new QueryModel();
            model.setQueryString(qname);
            // The response arrives through requestSuccess or requestFailed, carrying the action
            // tag passed here.
            model.setDataSign(page + "");
            HttpUtils.post(this, "http://rest.thesis-service.example/rest/1.0/thesis/list", model, ThesisRespone.class, "论文列表", this);
        } catch (Exception e) {
        }
    }


    @Override
    public void requestStart() {
    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        isFirst = true;
        thesisPullRefreshLayout.setRefreshing(false);
        isLoading = false;
        System.out.println(failedMessage + "   =================");
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object o, String action) {
        dismissLoadingDialog();
        isFirst = true;
        thesisPullRefreshLayout.setRefreshing(false);
        isLoading = false;
        // The action tag matches the one passed to HttpUtils.post in getThesisList.
        if ("论文列表".equals(action)) {
            thesisRespone = (ThesisRespone) o;
            List<ThesisVo> temp = thesisRespone.getResult().getItems();
            // An empty page ends paging. The toast appears only for later pages, so an empty page
            // 1 shows no message.
            if (null == temp || temp.size() == 0) {
                isHasMore = false;
                if (page != 1) {
                    ViewHelper.showToast(getApplicationContext(), "暂无更多");
                }
            } else {
                if (page == 1) {
                    // Page 1 starts a fresh list and adapter and discards anything loaded before,
                    // which is how pull-to-refresh resets the results.
                    thesisList = new ArrayList<>();
                    thesisItemAdapter = new SearchResultItemAdapter(SearchResultListActivity.this, temp);
                    searchResultRecyclerView.setAdapter(thesisItemAdapter);
                    thesisItemAdapter.notifyDataSetChanged();
                } else {
                    // Inserts the new items starting at the current end, at an index equal to the
                    // count loaded so far.
                    thesisItemAdapter.addData(thesisList.size(), temp);
                }
                thesisList.addAll(temp);
                // a page shorter than 15 items is the last one
                if (temp.size() > 0 && temp.size() < 15) {
                    isHasMore = false;
                } else {
                    // A full page means more may follow. For example, two pages of 15 advance page
                    // to 3 with 30 items loaded, and a following page of 7 stops paging with page
                    // left at 3.
                    isHasMore = true;
                    page++;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; requestSuccess then replaces the adapter, and both callbacks stop
        // the refresh spinner.
        thesisPullRefreshLayout.setRefreshing(true);
        page = 1;
        getThesisList();
    }

    /**
     * 修改阅读数 / 下载数
     */
    public void onEventMainThread(BussEvent event) {
        if (event.getEventType() == Contants.EVENT_UPDATE_THESIS) {
            int index = event.getIndex();
            // The event's index must be a valid position in thesisList. Only the read and download
            // counts are copied, then just that row is redrawn.
            thesisList.get(index).setReadnum(event.getThesisVo().getReadnum());
            thesisList.get(index).setDownnum(event.getThesisVo().getDownnum());
            thesisItemAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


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
