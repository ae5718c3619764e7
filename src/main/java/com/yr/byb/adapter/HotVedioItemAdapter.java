/*
 * Shows courses (CourseVo) as a cover image and a course name. Tapping the image opens
 * CourseDetailActivity with the course in the extra "courseVo". The list passed in is kept by
 * reference. addData and removeData edit it in place and notify the RecyclerView of just the
 * changed rows.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yr.byb.R;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.course.CourseVo;

import java.util.List;

public class HotVedioItemAdapter extends RecyclerView.Adapter<HotVedioItemAdapter.ViewHolder> {

    private List<CourseVo> courseList;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * No list is set, so getItemCount returns 0.
     */
    public HotVedioItemAdapter(Context context) {
        this.mContext = context;

    }


    public HotVedioItemAdapter(Context context, List<CourseVo> courseList) {
        this.courseList = courseList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_index_vedio, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (courseList == null || courseList.size() == 0) {
            return;
        }
        final CourseVo courseVo = courseList.get(position);

        viewHolder.courseNameTV.setText(courseVo.getCourseName());
        // Unlike DownloadedItemAdapter, the logo always gets STATIC_DOMAIN in front, so it must be
        // a relative path. For example, "/c/1.jpg" becomes STATIC_DOMAIN + "/c/1.jpg".
        String path = Contants.STATIC_DOMAIN + courseVo.getLogo();
        FileUtil.loadImage(path, viewHolder.vedioIv, true, true, false);

        // Only the image takes taps, not the name. The listener is set again on each bind, so a
        // recycled row opens its current course.
        viewHolder.vedioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No FLAG_ACTIVITY_NEW_TASK is set here, unlike HotSearchItemAdapter, so mContext
                // is expected to be an Activity.
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("courseVo", courseVo);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        if (courseList == null)
            return 0;
        else {
            return courseList.size();
        }
    }


    /**
     * Adds models at position and shifts later rows. For example, 4 models at position 1 become
     * rows 1 to 4.
     */
    public void addData(int position, List<CourseVo> models) {
        courseList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    public void removeData(int position) {
        courseList.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.vedioIv)
        public ImageView vedioIv;
        @Bind(R.id.courseNameTV)
        public TextView courseNameTV;

        /**
         * ButterKnife.bind fills vedioIv and courseNameTV from v.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


}
