/*
 * Fetches the current user's friend list once in onCreate and shows it in a list, or shows an
 * empty-state layout when the list is null or empty. It follows the same request-and-callback path
 * as the application screen, but has no event bus and no accept action. The response is matched in
 * requestSuccess by the same action label the application screen uses.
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

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.MemberFriendItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.friend.FriendClientModel;
import com.yr.byb.model.friend.FriendQueryModel;
import com.yr.byb.response.friend.FriendsResponse;

import java.util.List;

public class MemberFriendListActivity extends BaseActivity implements HttpDoneListener {

    /**
     * Public so the generated binder can assign the fields directly.
     */
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.friend_recycler_view)
    public RecyclerView friendRecyclerView;
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;

    /**
     * Null until a list response with at least one friend arrives.
     */
    public MemberFriendItemAdapter memberFriendItemAdapter;
    public ConfigUtil configUtil;
    public FriendsResponse friendsResponse;
    public int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        // Binding must come before initView, and initView must come before getFriendList, because
        // the request reads configUtil's user id.
        ButterKnife.bind(this);
        initView();
        getFriendList();
    }

    private void initView() {
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText(R.string.friend_list);
        friendRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        configUtil = ConfigUtil.getInstance(this);
    }

    /**
     * get friend list
     */
    public void getFriendList(){
        try {
            showLoadingDialog();
            FriendQueryModel friendQueryModel = new FriendQueryModel();
            friendQueryModel.setData_number("-1");
            // Unlike the application query, no opt is set here.
            friendQueryModel.setQueryUid(configUtil.getUID());
            // This label is the one requestSuccess checks below, so the two have to stay equal.
            HttpUtils.post(this, "http://rest.sample-host.example/rest/1.0/friend/friendList", friendQueryModel, FriendsResponse.class, "好友申请列表", this);
        }catch (Exception e){

        }
    }


    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // A failure only closes the loading dialog; the screen keeps whatever it showed before.
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        if ("好友申请列表".equals(action)){
            dismissLoadingDialog();
            friendsResponse = (FriendsResponse) obj;
            List<FriendClientModel> friendlist = friendsResponse.getFriends();
            // A null or empty list switches to the empty-state layout.
            if (friendlist != null && friendlist.size() > 0){
                noDataLayout.setVisibility(View.GONE);
                friendRecyclerView.setVisibility(View.VISIBLE);
                // Each list response gets a new adapter over the returned list.
                memberFriendItemAdapter = new MemberFriendItemAdapter(MemberFriendListActivity.this, friendlist);
                friendRecyclerView.setAdapter(memberFriendItemAdapter);
                memberFriendItemAdapter.notifyDataSetChanged();
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
                friendRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Nothing else is released here, because this screen never registers with the event bus.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics is told about resume and pause in pairs to track the page session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
