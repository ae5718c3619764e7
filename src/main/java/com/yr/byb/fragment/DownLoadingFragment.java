/*
 * Lists downloads whose completed column is 0 in the local LitePal store, highest id first, or
 * shows the no-data layout when there are none. onCreateView only binds the views and sets the
 * layout manager; nothing in this class calls freshView, so the list is filled only when some
 * caller invokes it after the views exist. Each call runs the query again and installs a new
 * adapter.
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
import com.yr.byb.adapter.DownloadingItemAdapter;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.DownLoadModel;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description:正在下载
 */

public class DownLoadingFragment extends BaseFragment{
    public ConfigUtil configUtil;
    public DownloadingItemAdapter downloadingItemAdapter;
    @Bind(R.id.downloading_recycler_view)
    public RecyclerView recyclerView;
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_downloading,container,false);
        // Binding must precede the recyclerView setup below, since the field is null until then.
        ButterKnife.bind(this, view);
        configUtil = ConfigUtil.getInstance(getContext());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLayoutManager(new BYBLinearLayoutManager(getContext()));
        return view;
    }
    public void freshView(){
        // Before onCreateView the view fields are null; the exception that follows the query is
        // caught, so the call then changes nothing on screen.
        try {
            // Same eight columns and id order as the completed list, but only rows whose completed
            // column is 0.
            List<DownLoadModel> dataList = DataSupport.select("id", "bid", "type", "picUrl", "title", "downTime", "total", "downUrl").order(" id desc ").where(" completed = 0 ").find(DownLoadModel.class);
            // Hidden first and shown again only when no rows come back, so a refill with data
            // clears an earlier empty state. The list goes the other way, so an earlier fill's rows
            // don't stay on screen with the empty state.
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (dataList != null && dataList.size() > 0) {
                // Rebuilt on every call, so finished or removed downloads drop out on the next
                // reload.
                downloadingItemAdapter = new DownloadingItemAdapter(getContext(), dataList);
                recyclerView.setAdapter(downloadingItemAdapter);
                downloadingItemAdapter.notifyDataSetChanged();
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }
}
