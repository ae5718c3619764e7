/*
 * Lists finished downloads from the local LitePal table in a RecyclerView, highest id first, and
 * shows an empty-state layout when there are none. onCreate binds the views, sets up the list and
 * header, loads the data, then registers on the default EventBus. A DelFileEvent delivered on the
 * main thread deletes the file on disk and its database row, then drops the item from the adapter
 * at the event's index. The adapter field is only assigned when the query returns at least one
 * row. Umeng analytics is told of each resume and pause.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.DownloadedItemAdapter;
import com.yr.byb.core.event.DelFileEvent;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.DownLoadModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 我的下载
 */

public class DownLoadMainActivity extends FragmentActivity {

    @Bind(R.id.titleTV)
    protected TextView titleTV;
    @Bind(R.id.backIV)
    public ImageView backIV;

    @Bind(R.id.downloaded_recycler_view)
    public RecyclerView recyclerView;

    public DownloadedItemAdapter downloadedItemAdapter;

    public ConfigUtil configUtil;

    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_main);
        ButterKnife.bind(this);
        configUtil = ConfigUtil.getInstance(this);

        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        initTitleView();
        freshView();

        // Paired with the unregister in onDestroy, so delete events reach onEventMainThread only
        // while the activity exists.
        EventBus.getDefault().register(this);

    }

    /**
     * 加载数据
     */
    public void freshView() {
        try {
            // Only rows with completed = 1 are read, with just the listed columns filled; other
            // fields of each DownLoadModel keep their defaults.
            List<DownLoadModel> dataList = DataSupport
                    .select("id", "bid", "type", "picUrl", "title", "downTime", "total", "downUrl", "filePath")
                    .order(" id desc ").where(" completed = 1 ")
                    .find(DownLoadModel.class);
            // The empty-state layout is hidden first and shown again only for a null or empty
            // result; an exception leaves it hidden.
            noDataLayout.setVisibility(View.GONE);
            if (dataList != null && dataList.size() > 0) {
                // Each call builds a new adapter over the fresh list instead of updating the old
                // one.
                downloadedItemAdapter = new DownloadedItemAdapter(DownLoadMainActivity.this, dataList);
                recyclerView.setAdapter(downloadedItemAdapter);
                downloadedItemAdapter.notifyDataSetChanged();
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initTitleView() {
        // titleTV is looked up again by id, then setTitle fills it from the string resource.
        titleTV = (TextView) findViewById(R.id.titleTV);
        setTitle(R.string.download_main);
        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(int resId) {
        if (titleTV != null) {
            titleTV.setText(getResources().getString(resId));
        }
    }


    /**
     * 删除文件，eventbus方式
     * @param delFileEvent
     */
    public void onEventMainThread(DelFileEvent delFileEvent) {
        // index is the adapter position to remove; the steps run in order: the file, then the row
        // by model id, then the list item.
        int index = delFileEvent.getIndex();

        // getFilePath must return a non-null path, since new File(null) throws
        // NullPointerException.
        File file = new File(delFileEvent.getModel().getFilePath());
        if (file.exists()) {
            file.delete();
        }
        // The row is deleted whether or not the file existed.
        DataSupport.delete(DownLoadModel.class, delFileEvent.getModel().getId());

        downloadedItemAdapter.removeData(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
