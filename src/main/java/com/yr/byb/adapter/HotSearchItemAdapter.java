/*
 * Shows thesis results (ThesisVo) by title in a RecyclerView. Tapping a row starts
 * ContentDetailActivity and puts the ThesisVo and the type "thesis" in its extras. The list passed
 * in is kept by reference. addData and removeData edit it in place and notify only the changed
 * range.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.model.thesis.ThesisVo;

import java.util.List;

public class HotSearchItemAdapter extends RecyclerView.Adapter<HotSearchItemAdapter.ViewHolder> {

    private final Context mContext;
    private List<ThesisVo> thesisVoList;
    private LayoutInflater mLayoutInflater;

    /**
     * This constructor sets no list, so getItemCount returns 0.
     */
    public HotSearchItemAdapter(Context context) {
        this.mContext = context;
    }

    public HotSearchItemAdapter(Context context, List<ThesisVo> thesisVoList) {
        this.mContext = context;
        this.thesisVoList = thesisVoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (thesisVoList == null || thesisVoList.size() == 0) {
            return;
        }
        final ThesisVo thesisVo = thesisVoList.get(position);
        // The title goes through Html.fromHtml, so markup in it is shown as styled text:
        // "<b>x</b>" shows x in bold, not the tags.
        viewHolder.thesisNameTV.setText(Html.fromHtml(thesisVo.getTitle()));

        // The listener is set again on each bind, so a recycled row opens the thesis it now shows.
        viewHolder.searchParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets this start even from a non-Activity context. The
                // keys "thesisVo" and "type" are the names the opened activity must read.
                Intent intent = new Intent(mContext, ContentDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("thesisVo", thesisVo);
                bundle.putString("type", "thesis");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (thesisVoList == null)
            return 0;
        else {
            return thesisVoList.size();
        }
    }

    /**
     * Inserting at position shifts the later rows. notifyItemRangeInserted(position,
     * models.size()) covers exactly the new rows.
     */
    public void addData(int position, List<ThesisVo> models) {
        thesisVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    public void removeData(int position) {
        thesisVoList.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.thesisNameTV)
        public TextView thesisNameTV;
        @Bind(R.id.search_parent_layout)
        public MaterialRippleLayout searchParentLayout;

        /**
         * ButterKnife.bind fills thesisNameTV and searchParentLayout from v.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


}
