/*
 * Supplies a RecyclerView with rows inflated from the item_index_rmzl layout. Each row is wrapped
 * in a holder that ButterKnife binds when it is created.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class HotZhiLiaoItemAdapter extends RecyclerView.Adapter<HotZhiLiaoItemAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private final Context mContext;

    public HotZhiLiaoItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (mContext == null) return null;
        // The inflater is taken from the adapter's own context rather than the parent's. Passing
        // the parent with attachToRoot false gives the row the parent's layout params, but leaves
        // attaching the row to the RecyclerView.
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_index_rmzl, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            // This holder declares no @Bind fields, so binding assigns nothing.
            ButterKnife.bind(this, itemView);
        }


    }

}
