/*
 * Backs a RecyclerView of DownLoadModel rows, inflating item_downloading_list for each one.
 * onBindViewHolder reads the row's model but writes nothing to the holder's views, so each row
 * shows what the layout itself defines. addData, removeData and removeAll change the list passed
 * in, in place, and send the matching RecyclerView notification.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.model.DownLoadModel;

import java.util.List;

public class DownloadingItemAdapter extends RecyclerView.Adapter<DownloadingItemAdapter.ViewHolder> {

    private List<DownLoadModel> downLoadModels;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;

    public DownloadingItemAdapter(Context context, List<DownLoadModel> downLoadModels) {
        this.downLoadModels = downLoadModels;
        this.mContext = context;
    }

    /**
     * No list is set, so getItemCount returns 0.
     */
    public DownloadingItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_downloading_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A null or empty list makes getItemCount 0, so this guard only covers a stray bind.
        if (downLoadModels == null || downLoadModels.size() == 0) {
            return;
        }
        final DownLoadModel downLoadModel = downLoadModels.get(position);

    }

    @Override
    public int getItemCount() {
        if (downLoadModels == null)
            return 0;
        else {
            return downLoadModels.size();
        }
    }

    /**
     * For example, adding 2 models at position 0 puts them at the top, and
     * notifyItemRangeInserted(0, 2) lets RecyclerView animate only those rows.
     */
    public void addData(int position, List<DownLoadModel> models) {
        downLoadModels.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    public void removeData(int position) {
        downLoadModels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * notifyDataSetChanged is used because the whole list changed at once.
     */
    public void removeAll() {
        downLoadModels.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.nameTV)
        public TextView nameTV;
        @Bind(R.id.startBtn)
        public Button startBtn;
        @Bind(R.id.logoIV)
        public RoundedImageView logoIV;

        /**
         * ButterKnife.bind fills nameTV, startBtn and logoIV from v.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


}
