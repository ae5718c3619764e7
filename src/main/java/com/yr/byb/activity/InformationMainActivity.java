/*
 * Shows the information page: a hot-search list fetched from a REST endpoint, a search box that
 * opens SearchActivity, three category entries and five navigation layouts. onCreate binds the
 * views, attaches listeners, marks the information icon as pressed and starts the hot-search
 * request. The loading image stays visible until requestFailed or requestSuccess hides it. onClick
 * dispatches by view id. Going to home, bh, message, or our when logged in finishes this activity,
 * while the category lists and login open on top of it.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.HotSearchItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.thesis.ThesisRespone1;

import java.util.List;

/**
 * 资讯页面
 *
 */
public class InformationMainActivity extends BaseActivity implements View.OnClickListener, HttpDoneListener {

    @Bind(R.id.home_lay)
    public LinearLayout homeLay;
    @Bind(R.id.bh_lay)
    public LinearLayout bhLay;
    @Bind(R.id.information_lay)
    public LinearLayout informationLay;
    @Bind(R.id.message_lay)
    public LinearLayout messageLay;
    @Bind(R.id.our_lay)
    public LinearLayout ourLay;


    @Bind(R.id.home_menu)
    public ImageView homeMenu;
    @Bind(R.id.bh_menu)
    public ImageView bhMenu;
    @Bind(R.id.information_menu)
    public ImageView informationMenu;
    @Bind(R.id.message_menu)
    public ImageView messageMenu;
    @Bind(R.id.our_menu)
    public ImageView ourMenu;

    @Bind(R.id.hotlist_recycler_view)
    public RecyclerView hotSearchRecyclerView;

    /**
     * Set only when a hot-search response carries at least one item.
     */
    private HotSearchItemAdapter hotSearchItemAdapter;

    public ConfigUtil configUtil;

    @Bind(R.id.courseLay)
    public LinearLayout courseLay;

    @Bind(R.id.productLay)
    public LinearLayout productLay;

    @Bind(R.id.templetLay)
    public LinearLayout templetLay;

    @Bind(R.id.searchEdit)
    public TextView searchEdit;

    @Bind(R.id.loadingIv)
    public ImageView loadingIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_main);
        ButterKnife.bind(this);

        configUtil = ConfigUtil.getInstance(this);

        initView();
        // Listeners and icon state are set before the request starts, and its callbacks later
        // change loadingIv and hotSearchRecyclerView.
        initState();
        getHotSearch();
    }

    private void initView() {
        // The layout manager is set here, before any adapter arrives in requestSuccess.
        hotSearchRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        homeLay.setOnClickListener(this);
        bhLay.setOnClickListener(this);
        // informationLay gets this listener, but onClick has no case for its id, so a tap does
        // nothing.
        informationLay.setOnClickListener(this);
        messageLay.setOnClickListener(this);
        ourLay.setOnClickListener(this);
        courseLay.setOnClickListener(this);
        productLay.setOnClickListener(this);
        templetLay.setOnClickListener(this);
        // The search box works as a button: a tap opens SearchActivity and keeps this page in the
        // back stack.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformationMainActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initState() {
        // Only this page's own icon is switched to its pressed image; the other four are left
        // unchanged.
        informationMenu.setImageResource(R.mipmap.information_pressed);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: a tap on productLay goes to toProductMain, which opens ProductListActivity and
        // keeps this page; a tap on home_lay goes to toHome, which opens MainActivity and finishes
        // this page.
        switch (id) {
            case R.id.productLay:
                toProductMain();
                break;
            case R.id.courseLay:
                toCourseMain();
                break;
            case R.id.templetLay:
                toTempletMain();
                break;
            case R.id.home_lay:
                toHome();
                break;
            case R.id.bh_lay:
                toBH();
                break;
            case R.id.message_lay:
                toMessage();
                break;
            case R.id.our_lay:
                toOurMain();
                break;

            // Ids without a case, information_lay among them, are ignored.
            default:
                break;
        }
    }

    public void toBH(){
        Intent intent = new Intent(this, BangHuiActivity.class);
        startActivity(intent);
        // Calling finish after startActivity replaces this page with the target instead of
        // stacking it, as toHome and toMessage also do.
        finish();
    }

    public void toHome(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The three category openers leave this page running, so back returns here.
     */
    public void toCourseMain() {
        Intent intent = new Intent(this, CourseListActivity.class);
        startActivity(intent);
    }

    public void toProductMain() {
        Intent intent = new Intent(this, ProductListActivity.class);
        startActivity(intent);
    }

    public void toTempletMain() {
        Intent intent = new Intent(this, TempletListActivity.class);
        startActivity(intent);
    }

    public void toOurMain() {
        // When not logged in, LoginActivity opens on top and this page stays; when logged in,
        // OurMainActivity replaces this page.
        if (!configUtil.getLogined()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OurMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void toMessage() {
        Intent intent = new Intent(this, MessageMainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * 获取热搜
     */
    public void getHotSearch() {
        try {
            // Shown before the post; requestFailed and requestSuccess hide it again.
            loadingIv.setVisibility(View.VISIBLE);
            // Sent with no fields set here.
            QueryModel queryModel = new QueryModel();
            // The token is handed back to the callbacks, but this class does not check it.
            HttpUtils.post(this, "http://rest.api.example/rest/1.0/thesis/listtop",
                    queryModel, ThesisRespone1.class, "论文热搜列表", this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {
    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String token) {
        // A failure only hides the loading image; the list keeps whatever state it had.
        loadingIv.setVisibility(View.GONE);
    }

    @Override
    public void requestSuccess(Object result, String token) {
        loadingIv.setVisibility(View.GONE);
        // The list is made visible even when no items arrive, in which case it stays without an
        // adapter.
        hotSearchRecyclerView.setVisibility(View.VISIBLE);
        // result is cast to ThesisRespone1 without checking the token, so every request made with
        // this listener must return that type.
        ThesisRespone1 thesisRespone1 = (ThesisRespone1) result;
        List<ThesisVo> hotSearchVoList = thesisRespone1.getDataList();
        // Null or empty data leaves hotSearchItemAdapter unset.
        if (hotSearchVoList != null && hotSearchVoList.size() > 0) {
            hotSearchItemAdapter = new HotSearchItemAdapter(this, hotSearchVoList);
            hotSearchRecyclerView.setAdapter(hotSearchItemAdapter);
            hotSearchItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume here and pause in onPause to Umeng analytics; the two calls are kept in
        // pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
