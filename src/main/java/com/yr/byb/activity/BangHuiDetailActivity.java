/*
 * Shows one circle's details and a paged list of its members. The circle arrives as a serialized
 * CirclesVo extra and fills the header views. The member list is fetched page by page, and page,
 * isHasMore and isLoading are state shared by the scroll listener, the pull-to-refresh handler and
 * the HTTP callbacks. Loading page 1, from onCreate or a pull, rebuilds the adapter. Each further
 * page is requested when the last item is fully visible and scrolling stops, and it is appended.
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
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.BangHuiMemberItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.circles.CirclesModel;
import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.model.user.UserVo;
import com.yr.byb.response.user.UserRespone;

import java.util.ArrayList;
import java.util.List;

public class BangHuiDetailActivity extends BaseActivity  implements PullRefreshLayout.OnRefreshListener, HttpDoneListener{
    @Bind(R.id.bhmember_pullRefreshLayout)    public PullRefreshLayout bhmemberPullRefreshLayout;
    @Bind(R.id.bhmember_recycler_view)    public RecyclerView bhmemberRecyclerView;
    @Bind(R.id.backIV)public ImageView backIV;
    @Bind(R.id.titleTV)public TextView titleTV;
    @Bind(R.id.headIV)public RoundedImageView headIV;
    @Bind(R.id.bhName)public TextView bhName;
    @Bind(R.id.memberCountTV)public TextView memberCountTV;
    @Bind(R.id.noteCountTV)public TextView noteCountTV;
    @Bind(R.id.bhDesTV)public TextView bhDesTV;
    @Bind(R.id.header)public RecyclerViewHeader header;

    /**
     * Next page number to request. It is reset to 1 on create and on refresh, and advanced only
     * after a full page arrives.
     */
    private int page = 1;
    /**
     * Starts false, so scroll loading stays off until a reply reports a full page.
     */
    private boolean isHasMore;
    private int position = 0;
    private boolean isLoading = false;
    private boolean isFirst = false;
    public ConfigUtil configUtil; //用来保存配置文件的类
    public BangHuiMemberItemAdapter bangHuiMemberItemAdapter;
    public CirclesVo circlesVo;
    public UserRespone userRespone;
    public List<UserVo> userList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banghui_detail);
        ButterKnife.bind(this);
        configUtil = ConfigUtil.getInstance(this);
        // The extra must be present, because initView reads circlesVo at once and fails there
        // without it.
        circlesVo=(CirclesVo)getIntent().getSerializableExtra("circlesVo");
        initView();

    }
    private void initView() {
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText(R.string.bhdetail);
        bhmemberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        header.attachTo(bhmemberRecyclerView);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bhName.setText(circlesVo.getCirclesName());
        String url=circlesVo.getCirclesLogo();
        // A logo path that contains "http" nowhere is treated as relative; for example,
        // "/logo/a.png" becomes STATIC_DOMAIN followed by "/logo/a.png".
        if(url.indexOf("http")<0){
            url= Contants.STATIC_DOMAIN+url;
        }
        FileUtil.loadImage(url, headIV,true, true, false);
        // The counts are turned into strings first because TextView.setText(int) would treat the
        // number as a string resource id.
        memberCountTV.setText(""+circlesVo.getMemberCount());
        noteCountTV.setText(""+circlesVo.getNoteCount());
        bhDesTV.setText(circlesVo.getCirclesDes());
        bhmemberPullRefreshLayout.setOnRefreshListener(this);
        bhmemberPullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int[] color={getResources().getColor(R.color.fresh_color)};
        bhmemberPullRefreshLayout.setColorSchemeColors(color);
        //滚动到底部加载数据
        bhmemberRecyclerView.setVerticalScrollBarEnabled(true);
        bhmemberRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int LastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastCompletelyVisibleItemPosition();
                // Fires only when the last item is fully visible. With 15 items loaded and a last
                // completely visible position of 14, 14 + 1 equals getItemCount(), so the next
                // page is requested once scrolling settles.
                if (bangHuiMemberItemAdapter != null && isLoading == false && isHasMore && bangHuiMemberItemAdapter.getItemCount() == LastVisibleItem + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Set before the request so repeated idle events cannot fire duplicate page
                    // requests. It is cleared in requestSuccess and requestFailed.
                    isLoading = true;
                    getMemberList();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Records the first visible row each time scrolling stops.
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        page=1;
        getMemberList();

    }
    /**
     * 获取帮会成员列表
     */
    public void getMemberList() {
        // Exceptions while building the request are swallowed. isLoading then stays true and
        // blocks later scroll loads until a successful reply.
        try {
            CirclesModel circlesModel=new CirclesModel();
            // Both the circle id and the page number are sent as strings, with the page carried in
            // dataSign.
            circlesModel.setCirclesid(""+circlesVo.getCirclesId());
            circlesModel.setDataSign(""+page);
            if(configUtil.getLogined()) {
                circlesModel.setUserId(configUtil.getUID());
            }
            HttpUtils.post(this, "http://rest.campus.example/rest/1.0/circle/memberlist", circlesModel, UserRespone.class, "帮会成员列表", this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    /**
     * Failure stops the refresh indicator and clears isLoading, so the next pull or scroll can
     * load again.
     */
    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        bhmemberPullRefreshLayout.setRefreshing(false);
        isLoading = false;
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        isFirst = true;
        bhmemberPullRefreshLayout.setRefreshing(false);
        isLoading = false;
        if ("帮会成员列表".equals(action)) {
            userRespone = (UserRespone) obj;
            final List<UserVo> userVos = userRespone.getDataList();
            if (userVos != null && userVos.size() != 0) {

                // Page 1 replaces the adapter and starts a fresh userList, discarding rows from
                // earlier pages after a pull to refresh.
                if (page == 1) {
                    userList = new ArrayList<>();
                    bangHuiMemberItemAdapter = new BangHuiMemberItemAdapter(BangHuiDetailActivity.this, userVos);
                    bhmemberRecyclerView.setAdapter(bangHuiMemberItemAdapter);
                    bangHuiMemberItemAdapter.notifyDataSetChanged();
                } else {
                    // New rows are inserted at userList.size() before addAll runs, which places
                    // them after the rows already loaded. Running addAll first would move the
                    // insert position past the end.
                    bangHuiMemberItemAdapter.addData(userList.size(), userVos);
                }

                userList.addAll(userVos);
                // A page shorter than 15 ends paging, and a full page of 15 advances page. For
                // example, replies of 15 then 7 rows leave page at 2 with 22 rows and no further
                // scroll loads.
                if (userVos.size() > 0 && userVos.size() < 15) {
                    isHasMore = false;
                } else {
                    isHasMore = true;
                    page++;
                }
            } else {
                isHasMore = false;
                // An empty later page only shows a toast. An empty first page shows nothing and
                // keeps whatever adapter is already set.
                if (page != 1) {
                    ViewHelper.showToast(getApplicationContext(), "暂无更多");
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Shown explicitly, then cleared in requestSuccess or requestFailed.
        bhmemberPullRefreshLayout.setRefreshing(true);
        // Resetting to 1 makes the reply rebuild the list rather than append to it.
        page = 1;
        getMemberList();
    }
    //Umeng
    @Override
    public void onResume() {
        super.onResume();
        // Umeng is told of each resume here and each pause below, always in pairs, so it can time
        // visits to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
