/*
 * Shows the system notices that are stored on the device, newest first. onCreate inflates the
 * layout, binds the views with ButterKnife and then calls initView once. initView reads every
 * MessageModel row from the LitePal database and either attaches a NoticeItemAdapter or shows the
 * empty-state layout. The onResume and onPause methods report the screen to Umeng analytics.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.NoticeItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.message.MessageModel;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * @ClassName: NoticeListActivity
 * @Description: 系统消息
 */

public class NoticeListActivity extends BaseActivity {
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.notice_recycler_view)
    public RecyclerView noticeRecyclerView;
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;
    @Bind(R.id.notice_pullRefreshLayout)
    public PullRefreshLayout noticePullRefreshLayout;
    /**
     * Assigned only when at least one message exists, so it stays null on an empty list.
     */
    private NoticeItemAdapter noticeItemAdapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Must come after setContentView, because the binder looks each view up in the layout that
        // call inflated.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTV.setText(R.string.systemnotice);

        noticeRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));

        // Loads only these ten columns, ordered by id descending. For example, rows with ids 3, 7
        // and 5 come back as 7, 5, 3.
        List<MessageModel> messageModelList = DataSupport.select("id", "title", "des", "content", "picUrl", "linkUrl", "bussId", "bussType", "createDate", "status")
                .order(" id desc ")
                .find(MessageModel.class);

        // A null list and an empty list are handled the same way. The refresh layout and the
        // no-data layout are always set to opposite visibility.
        if (messageModelList != null && messageModelList.size() > 0){
            noticePullRefreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            noticeItemAdapter = new NoticeItemAdapter(this,messageModelList);
            noticeRecyclerView.setAdapter(noticeItemAdapter);
            noticeItemAdapter.notifyDataSetChanged();
        }else{

            noDataLayout.setVisibility(View.VISIBLE);
            noticePullRefreshLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so Umeng can time how long the screen is visible.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
