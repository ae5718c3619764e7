/*
 * Shows a course's chapter points (CourseKpointVo) as RecyclerView rows, each with a name and a
 * play time. Tapping a row hands that point to the CourseDetailActivity's playVedio. The adapter
 * keeps the list it is given by reference. addData and removeData change that list in place and
 * then tell the RecyclerView which range changed, so only those rows are redrawn. ButterKnife
 * fills each ViewHolder's fields when the holder is built.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.model.course.CourseKpointVo;

import java.util.List;

public class CourseZhangJieItemAdapter extends RecyclerView.Adapter<CourseZhangJieItemAdapter.ViewHolder> {

    private final Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CourseKpointVo> courseKpointVoList;
    private CourseDetailActivity courseDetailActivity;

    /**
     * This constructor sets neither the list nor the activity, so getItemCount returns 0 and no
     * rows are shown.
     */
    public CourseZhangJieItemAdapter(Context context) {
        mContext = context;
    }

    public CourseZhangJieItemAdapter(Context context, List<CourseKpointVo> courseKpointVoList, CourseDetailActivity courseDetailActivity) {
        this.courseDetailActivity = courseDetailActivity;
        this.courseKpointVoList = courseKpointVoList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching the row to RecyclerView.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_zhangjie, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // With an empty or null list, getItemCount is 0, so this guard only covers a bind that
        // arrives anyway.
        if (courseKpointVoList == null || courseKpointVoList.size() == 0) {
            return;
        }
        final CourseKpointVo courseKpointVo = courseKpointVoList.get(position);
        viewHolder.pointNameTV.setText(courseKpointVo.getName());
        viewHolder.pointTimeTV.setText(courseKpointVo.getPlayTime());

        // A new listener is set on every bind and replaces the one from the item this recycled
        // holder showed before, so a tap always plays the point now shown.
        viewHolder.zjParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseDetailActivity.playVedio(courseKpointVo);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (courseKpointVoList == null)
            return 0;
        else {
            return courseKpointVoList.size();
        }
    }


    /**
     * Inserts models at list index position and shifts the later rows down. For example, 3 models
     * at position 2 move old rows 2 and after to 5 and after, and notifyItemRangeInserted(2, 3)
     * animates only the new rows.
     */
    public void addData(int position, List<CourseKpointVo> models) {
        courseKpointVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * The rows after position move up by one, and notifyItemRemoved lets RecyclerView animate that
     * shift.
     */
    public void removeData(int position) {
        courseKpointVoList.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pointNameTV)
        public TextView pointNameTV;
        @Bind(R.id.pointTimeTV)
        public TextView pointTimeTV;
        @Bind(R.id.zj_parent_layout)
        public MaterialRippleLayout zjParentLayout;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
