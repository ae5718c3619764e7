/*
 * Shows a list of CirclesVo as RecyclerView rows. Each row gets a logo loaded from STATIC_DOMAIN
 * plus the logo path, the name, the description, member and note counts, and a click that opens
 * BangHuiNoteListActivity for that item. The list is held by reference and shared with callers
 * through getCirclesVoList and setCirclesVoList. addData and removeData change that list and send
 * the matching insert or remove notice, while setCirclesVoList sends none, so a caller that swaps
 * lists must notify the adapter itself.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.activity.BangHuiNoteListActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.circles.CirclesVo;

import java.util.List;

public class BangHuiItemAdapter extends RecyclerView.Adapter<BangHuiItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null until the two-argument constructor or setCirclesVoList supplies it; getItemCount treats
     * null as zero rows.
     */
    private List<CirclesVo> circlesVoList;
    private LayoutInflater mLayoutInflater;


    public BangHuiItemAdapter(Context context) {
        this.mContext = context;
    }
    public BangHuiItemAdapter(Context context,List<CirclesVo> circlesVoList) {
        this.circlesVoList = circlesVoList;
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        if (mContext == null) return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(R.layout.item_list_banghuil, viewGroup, false));
        return holder;
    }

    /**
     * 给ViewHolder设置数据
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Guards the get below. With a null or empty list getItemCount is zero, so no rows are
        // bound.
        if (circlesVoList == null || circlesVoList.size() == 0) {
            return;
        }
        final CirclesVo circlesVo = circlesVoList.get(position);
        // The logo path is appended to the static domain unchanged; for example, a path p becomes
        // STATIC_DOMAIN + p.
        String url=Contants.STATIC_DOMAIN + circlesVo.getCirclesLogo();
        FileUtil.loadImage(url,viewHolder.circlesLogo,true,true,false);
        viewHolder.circleNameTV.setText(circlesVo.getCirclesName());
        viewHolder.circleDesTV.setText(circlesVo.getCirclesDes());
        // Each count is shown with a unit character appended; for example, a member count of 12
        // becomes "12人".
        viewHolder.memberCountTV.setText(circlesVo.getMemberCount()+"人");
        viewHolder.noteCountTV.setText(circlesVo.getNoteCount()+"个");

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row opens its current CirclesVo.
        viewHolder.bhParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BangHuiNoteListActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
                // such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("circlesVo", circlesVo);
                // The extras carry the item under "circlesVo" and, under "index", the position
                // captured when this row was bound.
                intent.putExtra("index",position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return circlesVoList == null ? 0 : circlesVoList.size();
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bh_parent_layout)
        public  MaterialRippleLayout bhParentLayout;

        @Bind(R.id.circlesLogo) public RoundedImageView circlesLogo;
        @Bind(R.id.circleNameTV) public TextView circleNameTV;
        @Bind(R.id.circleDesTV) public TextView circleDesTV;
        @Bind(R.id.memberCountTV) public TextView memberCountTV;
        @Bind(R.id.noteCountTV) public TextView noteCountTV;

        ViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife fills the @Bind fields here from the inflated row. They are ready for
            // use once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position must lie between 0 and the list size. The models go in before the item at that
     * position, so position 2 with 3 models fills positions 2 to 4, and that same range is
     * notified.
     */
    public void addData(int position, List<CirclesVo> models) {
        circlesVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Removes one row and notifies it, so later rows shift up by one.
     */
    public void removeData(int position) {
        circlesVoList.remove(position);
        notifyItemRemoved(position);
    }

    public List<CirclesVo> getCirclesVoList() {
        return circlesVoList;
    }

    /**
     * Only replaces the reference and sends no change notice.
     */
    public void setCirclesVoList(List<CirclesVo> circlesVoList) {
        this.circlesVoList = circlesVoList;
    }
}
