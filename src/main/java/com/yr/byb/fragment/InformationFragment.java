/*
 * Shows the information tab: a list of hot-search thesis entries fetched over HTTP, three shortcut
 * tiles, and a search box, each of which opens another activity. onCreateView inflates the layout,
 * binds the views through ButterKnife, wires the listeners and then starts the request. The
 * fragment itself is the HttpDoneListener, so HttpUtils reports back into requestFailed or
 * requestSuccess. Both hide the loading image, and success also installs a new
 * HotSearchItemAdapter. The three tiles share one click handler that dispatches on view id.
 */
package com.yr.byb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yr.byb.R;
import com.yr.byb.activity.CourseListActivity;
import com.yr.byb.activity.ProductListActivity;
import com.yr.byb.activity.SearchActivity;
import com.yr.byb.activity.TempletListActivity;
import com.yr.byb.adapter.HotSearchItemAdapter;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.thesis.ThesisRespone1;

import java.util.List;

public class InformationFragment extends BaseFragment implements View.OnClickListener, HttpDoneListener {
    @Bind(R.id.hotlist_recycler_view)
    public RecyclerView hotSearchRecyclerView;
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

    /**
     * Replaced by a fresh adapter on every successful response that carries entries, rather than
     * updated in place.
     */
    private HotSearchItemAdapter hotSearchItemAdapter;
    public ConfigUtil configUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // Must come before initView and getHotSearch, because both dereference the bound fields.
        ButterKnife.bind(this, view);
        configUtil = ConfigUtil.getInstance(getActivity());
        initView();
        getHotSearch();
        return view;
    }

    private void initView() {
        // The layout manager is set here so that it is in place before requestSuccess attaches an
        // adapter.
        hotSearchRecyclerView.setLayoutManager(new BYBLinearLayoutManager(getActivity()));
        courseLay.setOnClickListener(this);
        productLay.setOnClickListener(this);
        templetLay.setOnClickListener(this);
        // The search box has its own listener and opens SearchActivity, so it never reaches the
        // shared onClick switch.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three tiles match no case and do nothing.
        switch (view.getId()) {
            case R.id.courseLay:
                toCourseMain();
                break;
            case R.id.productLay:
                toProductMain();
                break;
            case R.id.templetLay:
                toTempletMain();
                break;

        }
    }

    /**
     * 跳转到课程列表
     */
    public void toCourseMain() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到产品列表
     */
    public void toProductMain() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到模板列表
     */
    public void toTempletMain() {
        Intent intent = new Intent(getActivity(), TempletListActivity.class);
        startActivity(intent);
    }

    public void getHotSearch() {
        try {
            // The loading image stays visible until requestFailed or requestSuccess hides it.
            loadingIv.setVisibility(View.VISIBLE);
            // Posted as built by its constructor; this code sets no query fields on it.
            QueryModel queryModel = new QueryModel();
            String url = "http://rest.app.example/rest/1.0/thesis/listtop";
            // The response is parsed into ThesisRespone1, and this fragment receives the
            // callbacks. The string is the action label handed back to those callbacks.
            HttpUtils.post(getActivity(), url, queryModel, ThesisRespone1.class, "论文热搜列表", this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // Only the loading image is hidden. The list keeps whatever adapter and contents it
        // already had.
        loadingIv.setVisibility(View.GONE);
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        loadingIv.setVisibility(View.GONE);
        // The list is made visible even when the response holds no entries; in that case no new
        // adapter is attached.
        hotSearchRecyclerView.setVisibility(View.VISIBLE);
        // The cast depends on the response class passed in getHotSearch. action is not checked,
        // and getHotSearch is the only request this class issues.
        ThesisRespone1 respone1 = (ThesisRespone1) obj;
        List<ThesisVo> thesisVoList = respone1.getDataList();
        // A null or empty data list leaves the previous adapter, if any, in place.
        if (thesisVoList != null && thesisVoList.size() > 0) {
            hotSearchItemAdapter = new HotSearchItemAdapter(getActivity(), thesisVoList);
            hotSearchRecyclerView.setAdapter(hotSearchItemAdapter);
            hotSearchItemAdapter.notifyDataSetChanged();
        }
    }
}
