/*
 * Fetches the logged-in user's circle list from the server and shows it, then keeps individual
 * rows in step with update events. onCreate binds the views, and initView fires the request
 * through getCirclesList. After that, onCreate shows a loading dialog and registers with EventBus.
 * Results arrive through the HttpDoneListener callbacks, which dismiss the dialog and either fill
 * a BangHuiItemAdapter or show the empty layout. onEventMainThread patches one row in place, and
 * onDestroy unregisters from EventBus.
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
import com.yr.byb.adapter.BangHuiItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.BaseModel;
import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.response.circles.CirclesRespone;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @ClassName: OurBangHuiActivity
 * @Description: 我的帮会界面
 */
public class OurBangHuiActivity extends BaseActivity implements HttpDoneListener {
    @Bind(R.id.no_data_layout)
    public LinearLayout noDataLayout;
    @Bind(R.id.bh_recycler_view)
    public RecyclerView banghuiRecyclerView;
    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.backIV)
    public ImageView backIV;
    /**
     * Set in initView before getCirclesList reads the login state from it.
     */
    public ConfigUtil configUtil;
    /**
     * Created only in requestSuccess when the response holds at least one circle.
     * onEventMainThread reads its list by index.
     */
    public BangHuiItemAdapter bangHuiItemAdapter;
    /**
     * Holds the most recent successful response for the list request.
     */
    public CirclesRespone circlesRespone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_banghui);
        ButterKnife.bind(this);
        initView();
        showLoadingDialog();
        EventBus.getDefault().register(this);
    }

    private void initView() {

        titleTV.setText("我的帮会");
        configUtil = ConfigUtil.getInstance(this);
        banghuiRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        backIV.setVisibility(View.VISIBLE);

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getCirclesList();
    }

    /**
     * Sends the request with a user id only when the user is logged in. Otherwise the BaseModel is
     * posted without one.
     */
    public void getCirclesList() {
        try {
            // 初始化Model
            BaseModel queryModel = new BaseModel();
            if(configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }

            // The action label passed here is the key that requestSuccess compares against. Both
            // strings must stay identical, or the response is ignored.
            HttpUtils.post(this, "http://api.example/rest/1.0/circle/listuser", queryModel, CirclesRespone.class, "我的帮会列表", this);
        } catch (Exception e) {
        }

    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // A failure only closes the loading dialog and leaves both the list and the empty layout
        // as they are.
        dismissLoadingDialog();

    }

    @Override
    public void requestSuccess(Object obj, String action) {
        dismissLoadingDialog();
        // A response with any other action label still closes the dialog but changes no views.
        if ("我的帮会列表".equals(action)) {
            circlesRespone = (CirclesRespone) obj;

            List<CirclesVo> circlesVoList = circlesRespone.getListCirclesVo();


            // A null or empty list shows the no-data layout instead. For example, a response with
            // zero circles hides the RecyclerView.
            if (circlesVoList != null && circlesVoList.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                banghuiRecyclerView.setVisibility(View.VISIBLE);

                bangHuiItemAdapter = new BangHuiItemAdapter(this, circlesVoList);

                banghuiRecyclerView.setAdapter(bangHuiItemAdapter);

                bangHuiItemAdapter.notifyDataSetChanged();

            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                banghuiRecyclerView.setVisibility(View.GONE);

            }
        }
    }

    // EventBus接收处理
    public  void onEventMainThread(BussEvent event){
        // Only EVENT_UPDATE_CIRCLES is handled. The event's index must be a position in the
        // adapter's current list.
        if (event.getEventType() == Contants.EVENT_UPDATE_CIRCLES){
            int index = event.getIndex();
            CirclesVo circlesVo = bangHuiItemAdapter.getCirclesVoList().get(index);
            // Copies just the member count, note count and join flag onto the existing item.
            // notifyItemChanged then redraws that single row.
            circlesVo.setMemberCount(event.getCirclesVo().getMemberCount());
            circlesVo.setNoteCount(event.getCirclesVo().getNoteCount());
            circlesVo.setJoin(event.getCirclesVo().getJoin());
            bangHuiItemAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so this destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to Umeng analytics. It is paired with the MobclickAgent.onPause call
        // below.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
