/*
 * Lists templates in a RecyclerView, one row per TempletVo showing a logo image, name, download
 * count and view count. Tapping a row opens the template detail screen. onCreateViewHolder
 * inflates a row whose holder binds its views by id, and onBindViewHolder fills that row from the
 * list entry at the same position and loads the logo from a URL. The constructor keeps the
 * caller's list, and addData, removeData and clearData edit it in place and notify the
 * RecyclerView.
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
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.templet.TempletVo;

import java.util.List;

public class TempletItemAdapter extends RecyclerView.Adapter<TempletItemAdapter.ViewHolder> {
    /**
     * Null with the one-argument constructor, so getItemCount reports 0; the edit methods and the
     * click handler's indexOf need it set.
     */
    private List<TempletVo> templetVoList;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;

    public TempletItemAdapter(Context context) {
        this.mContext = context;
    }

    public TempletItemAdapter(Context context, List<TempletVo> templetVoList) {
        this.mContext = context;
        this.templetVoList = templetVoList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no context nothing can be inflated, so null is returned instead of a holder.
        if (mContext == null) {
            return null;
        } else {
            mLayoutInflater = LayoutInflater.from(mContext);
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_templet_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (templetVoList != null && templetVoList.size() != 0) {
            final TempletVo templetVo =  templetVoList.get(position);
            // The logo path is appended to Contants.STATIC_DOMAIN by plain concatenation, so any
            // separating slash must already be in one of the two parts.
            String logoUrl = Contants.STATIC_DOMAIN+templetVo.getLogo();
            FileUtil.loadImage(logoUrl, viewHolder.templetLogo, true, true, false);
            viewHolder.templetName.setText(templetVo.getTempletName());
            // Prepending "" turns each count into a String for display.
            viewHolder.downCountTV.setText(""+templetVo.getPageDowncount());
            viewHolder.viewCountTV.setText(""+templetVo.getPageViewcount());
            viewHolder.templetParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ContentDetail1Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("templetVo",templetVo);
                    mBundle.putString("type", "templet");
                    // The detail screen receives the item's current position as "index", together
                    // with the item and "type" "templet".
                    mBundle.putInt("index",templetVoList.indexOf(templetVo));
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return templetVoList == null ? 0 : templetVoList.size();
    }

    public void addData(int position, List<TempletVo> models) {
        templetVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Removes one row and shifts later rows up by one; positon must be below the current size.
     */
    public void removeData(int positon) {
        templetVoList.remove(positon);
        notifyItemRemoved(positon);
    }

    public void clearData() {
        templetVoList.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.templet_parent_layout)
        public MaterialRippleLayout templetParentLayout;
        @Bind(R.id.templetLogo)
        public RoundedImageView templetLogo;
        @Bind(R.id.templetNameTV)
        public TextView templetName;
        @Bind(R.id.downCountTV)
        public TextView downCountTV;
        @Bind(R.id.viewCountTV)
        public TextView viewCountTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
