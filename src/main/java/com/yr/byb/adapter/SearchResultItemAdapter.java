/*
 * Lists thesis search results in a RecyclerView, one row per ThesisVo showing its title, summary,
 * download count and read count. Tapping a row opens the detail screen for that thesis.
 * onCreateViewHolder inflates a row whose holder binds its views by id, and onBindViewHolder fills
 * it from the list entry at that position. The constructor keeps the caller's list, and addData,
 * removeData and clearData change it in place and notify the RecyclerView.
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

public class SearchResultItemAdapter extends RecyclerView.Adapter<SearchResultItemAdapter.ViewHolder> {
    /**
     * Stays null with the one-argument constructor, which leaves the list empty on screen;
     * addData, removeData and clearData need it set.
     */
    private List<ThesisVo> thesisVoList;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;

    public SearchResultItemAdapter(Context context) {
        this.mContext = context;
    }

    public SearchResultItemAdapter(Context context, List<ThesisVo> thesisVoList) {
        this.mContext = context;
        this.thesisVoList = thesisVoList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            return null;
        } else {
            mLayoutInflater = LayoutInflater.from(mContext);
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_result, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (thesisVoList != null && thesisVoList.size() != 0) {
            final ThesisVo thesisVo = thesisVoList.get(position);
            // Title and summary are parsed as HTML, so any markup in them is rendered as styled
            // text instead of being shown as tags.
            viewHolder.thesisNameTV.setText(Html.fromHtml(thesisVo.getTitle()));
            viewHolder.thesisDesTV.setText(Html.fromHtml(thesisVo.getSummary()));
            // Prepending "" turns each count into a String for display.
            viewHolder.downCountTV.setText("" + thesisVo.getDownnum());
            viewHolder.viewCountTV.setText("" + thesisVo.getReadnum());
            viewHolder.courseParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ContentDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("thesisVo", thesisVo);
                    mBundle.putString("type", "thesis");
                    // index is the position this row had when it was bound; it is not looked up
                    // again at tap time.
                    mBundle.putInt("index", position);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return thesisVoList == null ? 0 : thesisVoList.size();
    }

    /**
     * Inserts models at position and notifies that range; position may run from 0 up to the
     * current size.
     */
    public void addData(int position, List<ThesisVo> models) {
        thesisVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    public void removeData(int positon) {
        thesisVoList.remove(positon);
        notifyItemRemoved(positon);
    }

    public void clearData() {
        thesisVoList.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.thesisNameTV)
        public TextView thesisNameTV;
        @Bind(R.id.thesisDesTV)
        public TextView thesisDesTV;
        @Bind(R.id.downCountTV)
        public TextView downCountTV;
        @Bind(R.id.viewCountTV)
        public TextView viewCountTV;
        @Bind(R.id.course_parent_layout)
        public MaterialRippleLayout courseParentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
