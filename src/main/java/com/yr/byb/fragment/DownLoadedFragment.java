/*
 * Lists downloads marked complete in the local LitePal store, highest id first, or shows the
 * no-data layout when there are none. onCreateView binds the views and sets the layout manager
 * before calling freshView once; freshView can be called again to reload. Each call runs the query
 * again and puts a new adapter on the list.
 */
package com.yr.byb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yr.byb.R;
import com.yr.byb.adapter.DownloadedItemAdapter;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.DownLoadModel;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description: 已下载fragment
 */

public class DownLoadedFragment extends BaseFragment {
    public ConfigUtil configUtil;
    public DownloadedItemAdapter downloadedItemAdapter;
    @Bind(R.id.downloaded_recycler_view)
    public RecyclerView recyclerView;
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_downloaded,container,false);
        // Binding must precede the lines below, which use recyclerView and noDataLayout.
        ButterKnife.bind(this, view);
        configUtil = ConfigUtil.getInstance(getContext());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLayoutManager(new BYBLinearLayoutManager(getContext()));
        // Runs after the layout manager is set, so the adapter it installs has one to lay out
        // with.
        freshView();
        return view;
    }
    public void freshView(){
        // An exception from the query or the views is caught and dropped, leaving the views as the
        // steps before it left them.
        try {
            // Reads only these eight columns of rows whose completed column is 1, ordered by id
            // from highest to lowest.
            List<DownLoadModel> dataList = DataSupport.select("id", "bid", "type", "picUrl", "title", "downTime", "total", "downUrl").order(" id desc ").where(" completed = 1 ").find(DownLoadModel.class);
            // Hidden first and shown again only when no rows come back, so a refill with data
            // clears an earlier empty state. The list goes the other way, so an earlier fill's rows
            // don't stay on screen with the empty state.
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (dataList != null && dataList.size() > 0) {
                // A fresh adapter on every call means rows no longer in the table vanish on the
                // next reload.
                downloadedItemAdapter = new DownloadedItemAdapter(getContext(), dataList);
                recyclerView.setAdapter(downloadedItemAdapter);
                downloadedItemAdapter.notifyDataSetChanged();
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
