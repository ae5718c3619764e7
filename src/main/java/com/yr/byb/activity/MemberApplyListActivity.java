/*
 * Shows the current user's pending friend applications in a list and lets the user accept them one
 * at a time. onCreate binds the views, sets up the list and the ConfigUtil, then posts the list
 * request and registers on the event bus. An accept-type BussEvent stores its row index and posts
 * an agree request. Both responses return to requestSuccess and are told apart by the action label
 * given to HttpUtils.post. The list response builds a new adapter, and the agree response removes
 * the row at the stored index.
 */
package com.yr.byb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.MemberApplyItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.friend.FriendClientModel;
import com.yr.byb.model.friend.FriendModel;
import com.yr.byb.model.friend.FriendQueryModel;
import com.yr.byb.response.friend.FriendResponse;
import com.yr.byb.response.friend.FriendsResponse;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MemberApplyListActivity extends BaseActivity implements HttpDoneListener {

    /**
     * The bound view fields are public because the generated binder assigns them directly.
     */
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.friendapply_recycler_view)
    public RecyclerView friendapplyRecyclerView;
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;

    /**
     * Stays null until a list response with at least one entry arrives; the agree-success branch
     * calls removeData on it.
     */
    public MemberApplyItemAdapter memberApplyItemAdapter;
    public ConfigUtil configUtil;
    public FriendsResponse friendsResponse;
    /**
     * Row position taken from the latest accept event. If a second accept arrives before the first
     * response, it overwrites this value.
     */
    public int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        // Binding must come first, because initView touches the bound views.
        ButterKnife.bind(this);
        initView();
        // initView has to run before this call, since it sets the configUtil that getApplyList
        // reads the user id from.
        getApplyList();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText(R.string.memberapply);
        friendapplyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        configUtil = ConfigUtil.getInstance(this);
    }

    /**
     * get add apply member list
     */
    public void getApplyList(){
        try {
            showLoadingDialog();
            FriendQueryModel friendQueryModel = new FriendQueryModel();
            // The opt value "apply" is what separates this query from the friend-list screen,
            // which posts to the same endpoint without it.
            friendQueryModel.setData_number("-1");
            friendQueryModel.setOpt("apply");
            friendQueryModel.setQueryUid(configUtil.getUID());
            // This label comes back as the action argument of requestSuccess or requestFailed and
            // picks the branch there.
            HttpUtils.post(this, "http://rest.sample-host.example/rest/1.0/friend/friendList", friendQueryModel, FriendsResponse.class, "好友申请列表", this);
        }catch (Exception e){

        }
    }

    /**
     * accept add request
     */
    public void acceptApply(FriendClientModel friendClientModel){
        try {
            showLoadingDialog("处理中···");
            FriendModel friendModel = new FriendModel();
            // Appending "" turns the numeric ids into the strings FriendModel expects.
            friendModel.setUserId(configUtil.getUID()+"");
            friendModel.setOpt("agree");
            friendModel.setFriendId(friendClientModel.getUserId()+"");
            HttpUtils.post(this, "http://rest.sample-host.example/rest/1.0/friend/agreeFriend", friendModel, FriendResponse.class, "接受好友申请", this);
        }catch (Exception e){

        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        if ("好友申请列表".equals(action)){
            dismissLoadingDialog();
            friendsResponse = (FriendsResponse) obj;
            List<FriendClientModel> friendlist = friendsResponse.getFriends();
            // A null or empty list shows the empty-state layout and hides the list.
            if (friendlist != null && friendlist.size() > 0){
                noDataLayout.setVisibility(View.GONE);
                friendapplyRecyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built for every list response rather than updating the old one.
                memberApplyItemAdapter = new MemberApplyItemAdapter(MemberApplyListActivity.this, friendlist);
                friendapplyRecyclerView.setAdapter(memberApplyItemAdapter);
                memberApplyItemAdapter.notifyDataSetChanged();
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
                friendapplyRecyclerView.setVisibility(View.GONE);
            }
        }
        if ("接受好友申请".equals(action)){
            dismissLoadingDialog();
            // Removes the row whose position onEventMainThread saved before sending this request.
            memberApplyItemAdapter.removeData(index);
            ViewHelper.showToast(this, "操作成功");
        }
    }
    /**
     * EventBus calls methods with this name on the main thread, so the views and dialog can be
     * touched here.
     */
    public void onEventMainThread(BussEvent bussEvent){
        // 10009: accept a friend application from the list
        if (bussEvent.getEventType() == Contants.EVENT_ACCEPT_APPLY){
            FriendClientModel friendModel = bussEvent.getFriendClientModel();
            index = bussEvent.getIndex();
            acceptApply(friendModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be reported in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
