/*
 * Lists downloaded files (DownLoadModel) with a title, a total, a download time and a logo. The
 * open button hands the local file to an app that can view it. The delete button only posts a
 * DelFileEvent on the default EventBus. The list is kept by reference. The adapter changes it only
 * in addData, removeData and removeAll, each followed by the matching notify call, and
 * getItemCount reads it live.
 */
package com.yr.byb.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.DelFileEvent;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.DownLoadModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class DownloadedItemAdapter extends RecyclerView.Adapter<DownloadedItemAdapter.ViewHolder> {

    private List<DownLoadModel> downLoadModels;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;

    public DownloadedItemAdapter(Context context, List<DownLoadModel> downLoadModels) {
        this.downLoadModels = downLoadModels;
        this.mContext = context;
    }

    /**
     * With no list set, getItemCount returns 0. addData, removeData and removeAll need the other
     * constructor.
     */
    public DownloadedItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_downloaded_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (downLoadModels == null || downLoadModels.size() == 0) {
            return;
        }
        final DownLoadModel downLoadModel = downLoadModels.get(position);

        viewHolder.nameTV.setText(downLoadModel.getTitle());
        viewHolder.totalTV.setText(downLoadModel.getTotal());
        viewHolder.downTimeTV.setText(downLoadModel.getDownTime());

        // How the logo is chosen: a null or empty picUrl falls back to a fixed drawable URI. A
        // value with no "http" anywhere in it is taken as relative and gets Contants.STATIC_DOMAIN
        // in front, so "/img/a.png" becomes STATIC_DOMAIN + "/img/a.png". Any other value is used
        // as it is. indexOf matches "http" anywhere in the string, not only at the start.
        String picUrl = downLoadModel.getPicUrl();

        if (TextUtils.isEmpty(picUrl)) {
            picUrl = "drawable://2130903171";
            FileUtil.loadImage(picUrl, viewHolder.downItemLogo, true, true, false);
        } else {
            if (!(picUrl.indexOf("http") >= 0)) {
                picUrl = Contants.STATIC_DOMAIN + picUrl;
            }
            FileUtil.loadImage(picUrl, viewHolder.downItemLogo, true, true, false);
        }

        // The click handlers capture the model bound here. Because they are set again on every
        // bind, a recycled row never acts on the file it showed before.
        viewHolder.openIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.i("filePath=" + downLoadModel.getFilePath());
                // The file is checked at the moment of the tap, not at bind time. If the file was
                // removed after the row was drawn, the user sees the "file does not exist" toast
                // instead of a failed launch.
                final File file = new File(downLoadModel.getFilePath());
                if (file.exists()) {
                    openFile(file);
                } else {
                    ViewHelper.showToast(mContext, "文件不存在");
                }

            }
        });

        viewHolder.delIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("filePath=" + downLoadModel.getFilePath());

                // Deletion is not done here; a subscriber receives the model and its current index
                // (looked up at the tap, as rows above may have been removed since the bind) and is
                // expected to remove the file and the row.
                DelFileEvent delFileEvent = new DelFileEvent(downLoadModel, downLoadModels.indexOf(downLoadModel));
                EventBus.getDefault().post(delFileEvent);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (downLoadModels == null)
            return 0;
        else {
            return downLoadModels.size();
        }
    }

    public void addData(int position, List<DownLoadModel> models) {
        downLoadModels.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    public void removeData(int position) {
        downLoadModels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears every row. No single range describes the change, so notifyDataSetChanged redraws the
     * whole list.
     */
    public void removeAll() {
        downLoadModels.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.nameTV)
        public TextView nameTV;
        @Bind(R.id.totalTV)
        public TextView totalTV;
        @Bind(R.id.downTimeTV)
        public TextView downTimeTV;
        @Bind(R.id.openIV)
        public ImageView openIV;
        @Bind(R.id.delIV)
        public ImageView delIV;
        @Bind(R.id.templetLogo)
        public RoundedImageView downItemLogo;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    private void openFile(File f) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        //调用getMIMEType()来取得MimeType
        String type = FileUtil.getMIMEType(f);

        //设置intent的file与MimeType
        intent.setDataAndType(Uri.fromFile(f), type);

        // With no installed app for the file's MIME type, a toast says so instead of a crash.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViewHelper.showToast(mContext, "没有可打开此文件的应用");
        }
    }

}
