/*
 * Shows past search queries as RecyclerView rows and opens the search result screen for a query
 * when its row is tapped. RecyclerView asks onCreateViewHolder for a new row, whose ViewHolder
 * binds its views by id. It then calls onBindViewHolder to fill that row from the list entry at
 * the same position. The constructor keeps the caller's list as is, and addData, removeData and
 * removeAll change it in place and tell the RecyclerView which rows changed.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;
import com.yr.byb.activity.SearchResultListActivity;
import com.yr.byb.model.SearchHistoryModel;

import java.util.List;

public class SearchHisttoryItemAdapter extends RecyclerView.Adapter<SearchHisttoryItemAdapter.ViewHolder> {
    /**
     * Null when the context-only constructor is used, in which case getItemCount reports no rows;
     * the add and remove methods need it set.
     */
    private List<SearchHistoryModel> historyList;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;

    public SearchHisttoryItemAdapter(Context context, List<SearchHistoryModel> historyList) {
        this.historyList = historyList;
        this.mContext = context;
    }

    public SearchHisttoryItemAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no context nothing can be inflated, so null is returned instead of a holder.
        if (mContext == null) {
            return null;
        } else {
            mLayoutInflater = LayoutInflater.from(mContext);
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_history, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (historyList != null && historyList.size() != 0) {
            final SearchHistoryModel searchHistoryModel = historyList.get(position);
            viewHolder.queryNameTV.setText(searchHistoryModel.getQname());
            // Each bind sets a new listener, so a recycled row opens the query it now shows.
            viewHolder.historyParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchResultListActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("qname",searchHistoryModel.getQname());
                    mContext.startActivity(intent);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }

    /**
     * Example: with 3 rows, addData(1, two models) puts the new models at 1 and 2, moves the old
     * rows 1 and 2 to 3 and 4, and notifies a range starting at 1 with count 2.
     */
    public void addData(int position, List<SearchHistoryModel> models) {
        historyList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    public void removeData(int positon) {
        historyList.remove(positon);
        notifyItemRemoved(positon);
    }

    public void removeAll() {
        historyList.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.queryNameTV)
        public TextView queryNameTV;
        @Bind(R.id.search_parent_layout)
        public MaterialRippleLayout historyParentLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
