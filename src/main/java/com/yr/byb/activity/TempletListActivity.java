/*
 * Lists template items from a paged server request, with a keyword search box, two drop-down
 * filters, pull-to-refresh and load-more on scroll. Every path that reloads (startup, search,
 * refresh, a filter choice, reaching the bottom) sets the shared fields page, subjectId, sort and
 * selectType, then calls getTempletList. getTempletList builds the query from those fields and
 * posts it with this activity as the callback. requestSuccess either replaces the adapter on page
 * 1 or appends to it, then decides from the batch size whether another page exists. The isLoading
 * flag stops scroll events from starting a second request while one is pending, and EventBus
 * events patch counts on items already shown.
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
import com.yr.byb.adapter.TempletItemAdapter;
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
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.response.templet.TempletRespone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板资料列表页
 */
public class TempletListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpDoneListener,OnFilterDoneListener{
    @Bind(R.id.templet_recycler_view)
    public RecyclerView templetRecyclerView;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.btnSearch)
    public TextView btnSearch;
    @Bind(R.id.searchNameTV)
    public EditText searchNameTV;
    @Bind(R.id.delIB)
    public ImageButton delIB;
    @Bind(R.id.mFilterContentView)
    public PullRefreshLayout templetPullRefreshLayout;
    @Bind(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    @Bind(R.id.loadingIv)
    public ImageView loadingIv;
    /**
     * True only after the latest non-empty batch held 15 or more items; the scroll listener loads
     * further pages only while it is set.
     */
    private boolean isHasMore;
    private TempletItemAdapter templetItemAdapter;
    /**
     * Every item received since the last page-1 response, in display order. Its size is the insert
     * offset for appended pages, and its indexes are the ones update events refer to.
     */
    private List<TempletVo> templetList;
    public TempletRespone templetRespone;
    /**
     * Next page to request, starting at 1; requestSuccess advances it only after a full batch.
     */
    private int page = 1;
    private int   position = 0;
    /**
     * Set before a scroll-triggered load and cleared by either request callback, so at most one
     * load-more request is pending at a time.
     */
    private boolean isLoading = false;
    private boolean isFirst = false;
    private int subjectId = 0;
    private int sort = 0;
    private int parentid = 259;
    private int qtype = 0;
    /**
     * Copied from the category filter's choice; when it is 1, the query uses qtype 1 even with an
     * empty search box.
     */
    private int selectType = 0;
    private String qname;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templet_main_search);
        // Binding must come before initView and the visibility changes below, because the @Bind
        // fields are null until then.
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive update events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        // The loading icon stays shown and the list hidden until a request callback reverses them.
        loadingIv.setVisibility(View.VISIBLE);
        templetRecyclerView.setVisibility(View.GONE);
        initFilterDropDownView();
    }

    private void initView() {
        templetPullRefreshLayout.setOnRefreshListener(this);
        templetPullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int color[] = {getResources().getColor(R.color.fresh_color)};
        templetPullRefreshLayout.setColorSchemeColors(color);
        templetRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        templetRecyclerView.setVerticalScrollBarEnabled(true);
        templetRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int LastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (templetItemAdapter != null && !isLoading) {
                    if (isHasMore) {
                        // Loads more only when the final row is fully visible and scrolling has
                        // stopped. With 15 items the last index is 14, and 14 + 1 equals the count
                        // of 15.
                        if (templetItemAdapter.getItemCount() == LastVisibleItem + 1) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                isLoading = true;
                                getTempletList();
                            }
                        }
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); //获取可视的第一个view
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        backIV.setVisibility(View.VISIBLE);
        searchNameTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button appears only while the search box holds text.
                if(editable.length() == 0){
                    delIB.setVisibility(View.GONE);
                }else{
                    delIB.setVisibility(View.VISIBLE);
                }
            }
        });
        delIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchNameTV.setText("");
            }
        });
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first request is sent from here during onCreate, with no filters and the current
        // search text.
        page = 1;
        getTempletList();
    }

    public void getTempletList(){
        try {
            // Appending "" turns the Editable into a String, so qname is never null here.
            qname = searchNameTV.getText()+"";
            // qtype is recomputed on every request, so values set by search or onRefresh are
            // overwritten. It is 1 when there is search text or the category filter chose type 1,
            // and 0 otherwise.
            if (TextUtils.isEmpty(qname) && selectType != 1){
                qtype = 0;
            }else {
                qtype = 1;
            }
            QueryModel queryModel = new QueryModel();
            // The page number travels in the dataSign field as a string, as does the subject id.
            queryModel.setDataSign(page+"");
            queryModel.setSubjectid(subjectId+"");
            queryModel.setSort(sort);
            queryModel.setQtype(qtype);
            queryModel.setQueryString(qname);
            // The action label passed here comes back to requestSuccess, which handles the
            // response only when the label matches.
            HttpUtils.post(this, "http://rest.templet-app.example/rest/1.0/templet/list",queryModel, TempletRespone.class, "模板资料列表", this);
        }catch (Exception e){}
    }

    @Override
    public void requestStart() {
    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // On failure the loading icon and refresh spinner are cleared and the list is shown again.
        // Clearing isLoading lets the next scroll to the bottom retry the same page, since page
        // was not advanced.
        isFirst = true;
        loadingIv.setVisibility(View.GONE);
        templetRecyclerView.setVisibility(View.VISIBLE);
        templetPullRefreshLayout.setRefreshing(false);
        isLoading = false;
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        isFirst = true;
        templetPullRefreshLayout.setRefreshing(false);
        isLoading = false;
        loadingIv.setVisibility(View.GONE);
        if ("模板资料列表".equals(action)){
            templetRespone = (TempletRespone)obj;
            List<TempletVo> templetVoList = templetRespone.getListTemplet();
            if (templetVoList != null && templetVoList.size() != 0){
                templetPullRefreshLayout.setVisibility(View.VISIBLE);
                // A page-1 response replaces everything: a new adapter is built on this batch and
                // templetList starts empty, so the addAll below fills it with the same items.
                if (page == 1){
                    templetList = new ArrayList<>();
                    templetItemAdapter = new TempletItemAdapter(this,templetVoList);
                    templetRecyclerView.setAdapter(templetItemAdapter);
                    templetItemAdapter.notifyDataSetChanged();
                    loadingIv.setVisibility(View.GONE);
                    templetRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    // Later pages are inserted after the rows already held, using templetList's
                    // size as the start position.
                    templetItemAdapter.addData(templetList.size(),templetVoList);
                }
                templetList.addAll(templetVoList);
                // A batch under 15 items ends paging, while 15 or more advances page. For example,
                // 15 items on page 1 set page to 2, and a following batch of 7 stops further loads
                // with page left at 2.
                if(templetVoList.size()>0&&templetVoList.size()<15){
                    isHasMore = false;
                }else {
                    isHasMore = true;
                    page ++;
                }
            }else{
                isHasMore = false;
                // An empty batch after the first page only shows a "no more" toast and keeps the
                // rows on screen. An empty first page clears the adapter and hides the list
                // layout.
                if (page != 1){
                   ViewHelper.showToast(getApplicationContext(),"暂无更多");
                }else {
                    if (templetItemAdapter != null) {
                        templetItemAdapter.clearData();
                    }
                    templetPullRefreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets page and both filters before reloading from the first page.
        templetPullRefreshLayout.setRefreshing(true);
        page = 1;
        subjectId = 0;
        sort = 0;
        qtype = 0;
        getTempletList();
    }

    /**
     * Copies the view and download counts from the event's item onto the entry at the event's
     * index in templetList, then redraws that single row. The index must be valid in templetList,
     * which exists only after a page-1 response with items. The entries are the same objects
     * received in the responses, so the counts are changed on those objects directly.
     */
    public void onEventMainThread(BussEvent event){
        if(event.getEventType() == Contants.EVENT_UPDATE_TEMPLE){
            int index = event.getIndex();
            templetList.get(index).setPageViewcount(event.getTvo().getPageViewcount());
            templetList.get(index).setPageDowncount(event.getTvo().getPageDowncount());
            templetItemAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FilterUrl.instance().clear();
    }

    private void initFilterDropDownView(){
        List<Map<String,String>> titleLists = new ArrayList<>();
        // Two drop-down tabs, category and sort order, neither with a picture; the titles mean all
        // categories and newest.
        String[] titleList = {"全部类别", "最新"};
        Map<String, String> map1 = new HashMap<>();
        map1.put("title", titleList[0]);
        map1.put("needPic", "0");
        titleLists.add(map1);

        Map<String, String> map2 = new HashMap<>();
        map2.put("title", titleList[1]);
        map2.put("needPic", "0");
        titleLists.add(map2);

        // The adapter gets this activity as its filter listener, so choices come back through
        // onFilterDone; parentid is passed as it stands.
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, titleLists, this,dropDownMenu,parentid));
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The tab comes from the shared FilterUrl state, not from the position argument. Tab 0
        // sets the subject id and selectType, and tab 1 reuses FilterUrl's subjectId field as the
        // sort value. Both are parsed with Integer.parseInt, which throws NumberFormatException on
        // text that is not an integer.
        int pos = FilterUrl.instance().position;
        if (pos == 0){
            subjectId = Integer.parseInt(FilterUrl.instance().subjectId);
            selectType = FilterUrl.instance().qtype;
        }
        if (pos == 1){
            sort = Integer.parseInt(FilterUrl.instance().subjectId);
        }
       page = 1;
       // Here position is the callback argument; when it is 2, the tab's indicator text is left
       // unchanged.
       if (position != 2){
           dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
       }
       dropDownMenu.close();
        getTempletList();
      Logger.i(subjectId +"  ===========  " + sort +" ============== " + qtype);
    }

    @OnClick(R.id.btnSearch)
    public void search(){
        page = 1;
        subjectId = 0;
        sort = 0;
        qtype = 1;
        qname = searchNameTV.getText()+"";
        if (templetItemAdapter != null) {
            templetItemAdapter.clearData();
        }
        loadingIv.setVisibility(View.VISIBLE);
        templetRecyclerView.setVisibility(View.GONE);
        getTempletList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session timing is paired between onResume and onPause.
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
