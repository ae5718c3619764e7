/*
 * Shows a list of circles: on view creation it posts a list request and keeps a loading image up
 * until a reply comes back, then fills the RecyclerView through a BangHuiItemAdapter. It is
 * registered with the default EventBus while its view exists. Update events patch one row's counts
 * and join state in place instead of reloading the list.
 */
package com.yr.byb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yr.byb.R;
import com.yr.byb.adapter.BangHuiItemAdapter;
import com.yr.byb.core.BaseFragment;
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

public class BHFragment extends BaseFragment implements HttpDoneListener {

    @Bind(R.id.loadingIv)
    public ImageView loadingIv;
    @Bind(R.id.bh_recycler_view)
    public RecyclerView banghuiRecyclerView;

    public CirclesRespone circlesRespone;

    public BangHuiItemAdapter bangHuiItemAdapter;
    public ConfigUtil configUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bh, container, false);
        ButterKnife.bind(this, view);
        // initView already sends the request; the two lines below set the waiting state that
        // requestSuccess and requestFailed reverse.
        initView();
        loadingIv.setVisibility(View.VISIBLE);
        banghuiRecyclerView.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a new view registers again without error.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        configUtil = ConfigUtil.getInstance(getActivity());
        banghuiRecyclerView.setLayoutManager(new BYBLinearLayoutManager(getActivity()));
        getCirclesList();
    }

    /**
     * 获取圈子列表
     */
    public void getCirclesList() {
        try {
            BaseModel queryModel = new BaseModel();
            // The user id is attached only when logged in, so a logged-out user's query goes out
            // without one.
            if (configUtil.getLogined()) {
                queryModel.setUserId(configUtil.getUID());
            }
            // requestSuccess only handles a reply whose action equals this same string.
            HttpUtils.post(getActivity(), "http://rest.campus-app.example/rest/1.0/circle/list", queryModel,
                    CirclesRespone.class, "帮会列表", this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // On failure the list is shown anyway, with whatever adapter it already had.
        loadingIv.setVisibility(View.GONE);
        banghuiRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        loadingIv.setVisibility(View.GONE);
        banghuiRecyclerView.setVisibility(View.VISIBLE);
        if ("帮会列表".equals(action)) {
            circlesRespone = (CirclesRespone) obj;
            List<CirclesVo> circlesVoList = circlesRespone.getListCirclesVo();
            // A null or empty list keeps any earlier adapter; a non-empty one replaces it with a
            // new adapter over this list.
            if (circlesVoList != null && circlesVoList.size() > 0) {
                bangHuiItemAdapter = new BangHuiItemAdapter(getActivity(), circlesVoList);
                banghuiRecyclerView.setAdapter(bangHuiItemAdapter);
                bangHuiItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Only
     * EVENT_UPDATE_CIRCLES is handled: the event's index picks the row in the adapter's list,
     * three fields are copied from the event's CirclesVo, and notifyItemChanged redraws just that
     * row. The index must lie within the current adapter list.
     */
    public void onEventMainThread(BussEvent event) {
        if (event.getEventType() == Contants.EVENT_UPDATE_CIRCLES) {
            int index = event.getIndex();
            CirclesVo circlesVo = bangHuiItemAdapter.getCirclesVoList().get(index);
            circlesVo.setMemberCount(event.getCirclesVo().getMemberCount());
            circlesVo.setNoteCount(event.getCirclesVo().getNoteCount());
            circlesVo.setJoin(event.getCirclesVo().getJoin());
            bangHuiItemAdapter.notifyItemChanged(index);
        }
    }

}
