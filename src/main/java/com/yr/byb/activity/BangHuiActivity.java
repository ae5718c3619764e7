/*
 * Shows the list of circles as one tab of a five-tab bottom bar. onCreate binds the views, sets up
 * the list and tab listeners, posts the list request and shows a loading image. The
 * HttpDoneListener callbacks then hide the loader, and a successful non-empty reply builds a new
 * BangHuiItemAdapter. Later BussEvent messages from the event bus patch single rows of that
 * adapter in place. Tab clicks open the other top-level screens and mostly finish this one, so the
 * tabs replace each other instead of stacking.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class BangHuiActivity extends BaseActivity implements View.OnClickListener,HttpDoneListener{


    @Bind(R.id.home_lay)public LinearLayout homeLay;
    @Bind(R.id.bh_lay)public LinearLayout bhLay;
    @Bind(R.id.information_lay)public LinearLayout informationLay;
    @Bind(R.id.message_lay)public LinearLayout messageLay;
    @Bind(R.id.our_lay)public LinearLayout ourLay;
    @Bind(R.id.home_menu)public ImageView homeMenu;
    @Bind(R.id.bh_menu)public ImageView bhMenu;
    @Bind(R.id.information_menu)public ImageView informationMenu;
    @Bind(R.id.message_menu)public ImageView messageMenu;
    @Bind(R.id.our_menu)public ImageView ourMenu;
    @Bind(R.id.loadingIv)public ImageView loadingIv;
    @Bind(R.id.bh_recycler_view)public RecyclerView banghuiRecyclerView;
    public ConfigUtil configUtil;
    public CirclesRespone circlesRespone;
    public BangHuiItemAdapter bangHuiItemAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banghui_main);
        ButterKnife.bind(this);
        initView();
        initState();
        // The loader is shown and the list hidden only after initView has already issued the
        // request; both request callbacks reverse this.
        loadingIv.setVisibility(View.VISIBLE);
        banghuiRecyclerView.setVisibility(View.GONE);
        // Registered last in onCreate and unregistered in onDestroy. An event before the first
        // successful non-empty list reply finds no bangHuiItemAdapter and is ignored.
        EventBus.getDefault().register(this); //注册
    }
    private void initView() {
        //在页面加载后首先要初始化configUtil否者会报null
        configUtil = ConfigUtil.getInstance(this);
        banghuiRecyclerView.setLayoutManager(new BYBLinearLayoutManager(BangHuiActivity.this));
        homeLay.setOnClickListener(this);
        bhLay.setOnClickListener(this);
        informationLay.setOnClickListener(this);
        messageLay.setOnClickListener(this);
        ourLay.setOnClickListener(this);
        getCirclesList();
    }

    private void initState() {
        // Marks the circles tab as the selected one; this is the only tab icon changed here.
        bhMenu.setImageResource(R.mipmap.bh_pressed);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // bh_lay also has this listener but no case, so tapping the current tab does nothing. Any
        // other unmatched id likewise falls through without action.
        switch (id) {
            case R.id.home_lay:
                toHome();
                break;
            case R.id.information_lay:
                toInformation();
                break;
            case R.id.message_lay:
                toMessage();
                break;
            case R.id.our_lay:
                toOurMain();
                break;
        }
    }
    //帮会列表
    public void getCirclesList() {
        try {
            BaseModel queryModel=new BaseModel();
            // The user id is attached only when logged in; otherwise the model is posted without
            // one.
            if(configUtil.getLogined()){
                queryModel.setUserId(configUtil.getUID());
            }
            // The label passed here comes back as the action in requestSuccess, which compares it
            // with the same literal, so changing one requires changing the other.
            HttpUtils.post(this, "http://rest.campus.example/rest/1.0/circle/list", queryModel, CirclesRespone.class, "帮会列表", this);
        } catch (Exception e) {
        }
    }
    public void toBH() {
        Intent intent = new Intent(BangHuiActivity.this, BangHuiActivity.class);
        startActivity(intent);
    }
    public void toInformation() {
        Intent intent = new Intent(BangHuiActivity.this, InformationMainActivity.class);
        startActivity(intent);
        finish();
    }
    public void toHome() {
        Intent intent = new Intent(BangHuiActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    public void toOurMain() {
        // When not logged in, the login screen opens on top and this activity is not finished, so
        // back returns here. Once logged in, the user screen replaces this one.
        if(!configUtil.getLogined()){
            Intent intent = new Intent(BangHuiActivity.this, LoginActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(BangHuiActivity.this, OurMainActivity.class);
            startActivity(intent);
            finish();
        }
    }
    public void toMessage() {
        Intent intent = new Intent(BangHuiActivity.this, MessageMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // On failure the list is made visible even though it may have no adapter, which leaves an
        // empty area where the loader was.
        loadingIv.setVisibility(View.GONE);
        banghuiRecyclerView.setVisibility(View.VISIBLE);
    }
    @Override
    public void requestSuccess(Object obj, String action) {
        loadingIv.setVisibility(View.GONE);
        banghuiRecyclerView.setVisibility(View.VISIBLE);
        // Each matching reply builds a fresh adapter, replacing any previous one and its rows.
        if("帮会列表".equals(action)){
            circlesRespone=(CirclesRespone)obj;
            final List<CirclesVo> listUserConcern=circlesRespone.getListCirclesVo();
            // A null or empty list leaves bangHuiItemAdapter unset, so the list stays blank and
            // onEventMainThread keeps ignoring updates.
            if(listUserConcern!=null&&listUserConcern.size()>0){
                bangHuiItemAdapter=new BangHuiItemAdapter(BangHuiActivity.this,listUserConcern);
                banghuiRecyclerView.setAdapter(bangHuiItemAdapter);
                bangHuiItemAdapter.notifyDataSetChanged();
            }

        }
    }

    //帮会信息变化时更新列表中对应的项
    public void onEventMainThread(BussEvent event) {
        // Only event type 10012 is handled, once the list has an adapter. The index must be a
        // valid position in the adapter's current list, otherwise get() throws.
        if (event.getEventType() == Contants.EVENT_UPDATE_CIRCLES && bangHuiItemAdapter != null) {
            final int index=event.getIndex();
            // Only member count, note count and join state are copied onto the stored object; the
            // other fields of the event's CirclesVo are not applied.
            CirclesVo circlesVo= bangHuiItemAdapter.getCirclesVoList().get(index);
            circlesVo.setMemberCount(event.getCirclesVo().getMemberCount());
            circlesVo.setNoteCount(event.getCirclesVo().getNoteCount());
            circlesVo.setJoin(event.getCirclesVo().getJoin());
            // Only the changed row is rebound; for example, an index of 3 redraws just the fourth
            // row.
            bangHuiItemAdapter.notifyItemChanged(index);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Umeng
     */
    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below are called in pairs so Umeng can time each
        // visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
