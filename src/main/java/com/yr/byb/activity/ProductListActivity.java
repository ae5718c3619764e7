/*
 * Shows a product list that can be paged, filtered and searched. Every load goes through
 * getProductList, which posts the current page, filters and search text, and the shared
 * HttpDoneListener callbacks then either replace the list (page 1) or append to it. They also
 * decide whether another page exists. Pull-to-refresh, the search button and the drop-down filters
 * each reset page to 1 before loading, while scrolling to the bottom loads the next page. The page
 * number, the filter fields and the isLoading/isHasMore flags are the state these paths share.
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
import com.yr.byb.adapter.DropMenuAdapter;
import com.yr.byb.adapter.ProductItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.dropdownmenu.DropDownMenu;
import com.yr.byb.core.view.dropdownmenu.entity.FilterUrl;
import com.yr.byb.core.view.dropdownmenu.interfaces.OnFilterDoneListener;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.response.product.ProductRespone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpDoneListener, OnFilterDoneListener {

    /**
     * Page number sent as the query's data sign; requestSuccess advances it after each full page,
     * and every fresh query resets it to 1.
     */
    private int page = 1;
    private int position = 0;
    /**
     * Set when a scroll-triggered load starts and cleared when its reply or failure arrives.
     */
    private boolean isLoading = false;
    /**
     * Whether the last reply was a full page; the scroll listener loads more only while this is
     * true, and it stays false until the first reply arrives.
     */
    private boolean isHasMore;
    private boolean isFirst = false;

    /**
     * Category filter from the first drop-down tab; refresh and search reset it to 0.
     */
    private int subjectId = 0;
    private int sort = 0;
    private int parentid = 258;
    /**
     * Recomputed in getProductList on every request, so values assigned elsewhere are overwritten
     * before they are sent.
     */
    private int  qtype = 0;
    private String qname;
    public ProductRespone productRespone;
    /**
     * Items received so far, in adapter order; requestSuccess uses its size as the insert position
     * for the next page, and onEventMainThread indexes it by row position.
     */
    private List<ProductVo> productList;
    private ProductItemAdapter productItemAdapter;
    private int selectType=0;
    /**
     * These public fields are assigned by ProductListActivity$$ViewBinder when ButterKnife.bind
     * runs in onCreate.
     */
    @Bind(R.id.product_recycler_view)
    public RecyclerView productRecyclerView;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.delIB)
    public ImageButton delIB;
    @Bind(R.id.btnSearch)
    public TextView btnSearch;
    @Bind(R.id.searchNameTV)
    public EditText searchNameTV;
    @Bind(R.id.mFilterContentView)
    public PullRefreshLayout productPullRefreshLayout;
    @Bind(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    @Bind(R.id.loadingIv)
    public ImageView loadingIv;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_product_main_search);
        // Binding must follow setContentView so the required views exist, and must come before
        // initView, which uses the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        loadingIv.setVisibility(View.VISIBLE);
        productRecyclerView.setVisibility(View.GONE);
        initFilterDropDownView();
    }

    private void initView() {
        productPullRefreshLayout.setOnRefreshListener(this);
        productPullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int[] color = {
                getResources().getColor(R.color.fresh_color)
        };
        productPullRefreshLayout.setColorSchemeColors(color);
        productRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        productRecyclerView.setVerticalScrollBarEnabled(true);
        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads the next page only when scrolling stops with the adapter's final item
                // fully visible: with 30 items, the last completely visible position must be 29.
                // isLoading blocks a second request until the reply arrives, and isHasMore stops
                // requests after a short page.
                int LastVisibleItem = ((LinearLayoutManager) recyclerView
                        .getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (productItemAdapter != null && !isLoading && isHasMore && productItemAdapter.getItemCount() == LastVisibleItem + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isLoading = true;
                    getProductList();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = ((LinearLayoutManager) recyclerView
                            .getLayoutManager()).findFirstVisibleItemPosition();
                }

            }
        });

        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        searchNameTV.addTextChangedListener(new TextWatcher() {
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

                searchNameTV.setText("");
            }
        });

        page = 1;
        getProductList();
    }

    /**
     * Builds a QueryModel from page, subjectId, sort and the search box text and posts it; the
     * reply arrives in requestSuccess or requestFailed. An exception thrown while building or
     * posting is caught and discarded.
     */
    public void getProductList() {

        try {
            qname=""+searchNameTV.getText();
            // qtype is 0 only for an empty search box with selectType other than 1; the text
            // "abc", or an empty box with selectType 1, both give 1.
            if (TextUtils.isEmpty(qname) && selectType!=1) {
                qtype=0;
            } else {
                qtype=1;
            }
            QueryModel queryModel = new QueryModel();
            queryModel.setDataSign(page + "");
            queryModel.setSubjectid(subjectId + "");
            queryModel.setSort(sort);
            queryModel.setQtype(qtype);
            queryModel.setQueryString(qname);
            // requestSuccess acts only when the action tag passed here matches the one it checks.
            HttpUtils.post(this, "http://rest.app.example/rest/1.0/product/list", queryModel, ProductRespone.class, "课程设计列表", this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // On failure the spinner is hidden and the list shown, and the refresh indicator and
        // isLoading are cleared so the next pull or scroll can load again.
        isFirst = true;
        loadingIv.setVisibility(View.GONE);
        productRecyclerView.setVisibility(View.VISIBLE);
        productPullRefreshLayout.setRefreshing(false);
        isLoading = false;
    }

    /**
     * Example: page 1 returns 15 items, so a new adapter is set and page becomes 2; page 2 then
     * returns 7 items, which are appended at position 15, and isHasMore turns false.
     */
    @Override
    public void requestSuccess(Object obj, String action) {
        isFirst = true;
        productPullRefreshLayout.setRefreshing(false);
        isLoading = false;
        loadingIv.setVisibility(View.GONE);
        if ("课程设计列表".equals(action)) {
            productRespone = (ProductRespone) obj;
            List<ProductVo> productVoList = productRespone.getListProduct();
            if (productVoList != null && productVoList.size() != 0) {
                productPullRefreshLayout.setVisibility(View.VISIBLE);
                if (page == 1) {
                    productList = new ArrayList<ProductVo>();
                    productItemAdapter = new ProductItemAdapter(this, productVoList);
                    productRecyclerView.setAdapter(productItemAdapter);
                    productItemAdapter.notifyDataSetChanged();
                    loadingIv.setVisibility(View.GONE);
                    productRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    productItemAdapter.addData(productList.size(), productVoList);
                }
                productList.addAll(productVoList);
                // a page shorter than 15 items is the last one
                if (productVoList.size() > 0 && productVoList.size() < 15) {
                    isHasMore = false;
                } else {
                    // A full page of 15 or more advances page, so the next scroll load asks for
                    // the following one.
                    isHasMore = true;
                    page++;
                }
            } else {
                isHasMore = false;
                // An empty reply after page 1 only shows a toast; on page 1 it clears any shown
                // items and hides the list container.
                if (page != 1) {
                    ViewHelper.showToast(getApplicationContext(), "暂无更多");
                } else {
                    if (productItemAdapter != null) {
                        productItemAdapter.clearData();
                    }
                    productPullRefreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        productPullRefreshLayout.setRefreshing(true);
        page = 1;
        subjectId = 0;
        sort = 0;
        qtype =0;
        getProductList();
    }

    /**
     * Called on the main thread for each BussEvent posted to the default EventBus. For
     * EVENT_UPDATE_PRODUCT it copies the view and download counts from the event's product into
     * productList at the event's index and redraws just that row.
     */
    public void onEventMainThread(BussEvent bussEvent) {
        if (bussEvent.getEventType() == Contants.EVENT_UPDATE_PRODUCT) { // 浏览次数刷新
            int index = bussEvent.getIndex();

            productList.get(index).setPageViewcount(bussEvent.getPvo().getPageViewcount());
            productList.get(index).setDownNum(bussEvent.getPvo().getDownNum());
            productItemAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // FilterUrl is a shared instance, so its selections are cleared here to keep them from
        // carrying over to its next user.
        FilterUrl.instance().clear();
    }

    /**
     * Builds the two menu tabs, each a map with a title and needPic set to "0", and registers this
     * activity as the filter listener together with parentid.
     */
    private void initFilterDropDownView() {
        List<Map<String, String>> titleLists = new ArrayList<Map<String, String>>();
        String[] titleList = new String[]{"全部类别", "最新"};
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("title", titleList[0]);
        map1.put("needPic", "0");
        titleLists.add(map1);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("title", titleList[1]);
        map2.put("needPic", "0");
        titleLists.add(map2);
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, titleLists, this, dropDownMenu, parentid));
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        int pos = FilterUrl.instance().position;
        if (pos == 0) {
            subjectId = Integer.parseInt(FilterUrl.instance().subjectId);
            selectType=FilterUrl.instance().qtype;
        }

        if (pos == 1) {
            sort = Integer.parseInt(FilterUrl.instance().subjectId);
        }
        page = 1;
        // The callback's position parameter, not the scroll field of the same name, decides this;
        // for 2 the tab text is left unchanged.
        if (position != 2) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        getProductList();
        Logger.i(subjectId + "  ===========  " + sort);
    }

    @OnClick(R.id.btnSearch)
    public void search() {
        page = 1;
        subjectId = 0;
        sort = 0;
        qtype=1;

        qname=""+searchNameTV.getText();
        if (productItemAdapter != null) {
            productItemAdapter.clearData();
        }
        loadingIv.setVisibility(View.VISIBLE);
        productRecyclerView.setVisibility(View.GONE);
        getProductList();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's start to Umeng analytics; the onPause call below is its pair.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
