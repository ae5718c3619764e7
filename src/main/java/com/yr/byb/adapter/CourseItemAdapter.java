/*
 * Shows a list of CourseVo as course rows with a logo, name, price or free marker, updating marker
 * and view count. Tapping a row opens CourseDetailActivity with that course. onBindViewHolder
 * fills a row from the item at its position and sets each marker's visibility in both branches, so
 * recycled rows show only the current course's state. addData, removeData and clearData change the
 * list that was passed to the constructor in place and send the matching RecyclerView notice.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.course.CourseVo;

import java.math.BigDecimal;
import java.util.List;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null after the one-argument constructor, in which case getItemCount reports zero.
     */
    private List<CourseVo> courseVoList;
    private LayoutInflater mLayoutInflater;


    public CourseItemAdapter(Context context) {
        this.mContext = context;
    }
    public CourseItemAdapter(Context context,List<CourseVo> courseVoList) {
        this.mContext = context;
        this.courseVoList = courseVoList;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        if (mContext == null) return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(R.layout.item_course_list, viewGroup, false));
        return holder;
    }

    /**
     * 给ViewHolder设置数据
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Guards the get below. With a null or empty list the RecyclerView asks for no rows.
        if (courseVoList == null || courseVoList.size() == 0) {
            return;
        }
        final CourseVo courseVo = courseVoList.get(position);

        String url=Contants.STATIC_DOMAIN+courseVo.getLogo();
        FileUtil.loadImage(url, viewHolder.courseLogo, true, true,false);

        viewHolder.courseNameTV.setText(courseVo.getCourseName());

        // A price above zero shows the money icon and the price text and hides the free icon. Zero
        // or less shows only the free icon. BigDecimal.compareTo ignores scale, so 0.00 counts as
        // free, and a price of 9.90 is shown as "9.90".
        if (courseVo.getCurrentPrice().compareTo(new BigDecimal(0)) > 0) {
            viewHolder.moneyIV.setVisibility(View.VISIBLE);
            viewHolder.freeIV.setVisibility(View.GONE);

            viewHolder.priceTV.setVisibility(View.VISIBLE);
            viewHolder.priceTV.setText(courseVo.getCurrentPrice() + "");

        }else {
            viewHolder.moneyIV.setVisibility(View.GONE);

            viewHolder.freeIV.setVisibility(View.VISIBLE);
            viewHolder.priceTV.setVisibility(View.GONE);
        }

        // Hidden again for other states, so a recycled holder shows the updating marker only on a
        // course whose state is 1.
        if (courseVo.getCourseState()==1){
            viewHolder.rupdatingIV.setVisibility(View.VISIBLE);
        }else {
            viewHolder.rupdatingIV.setVisibility(View.GONE);
        }
        // The count is made into text before setText, because setText with a bare int would look
        // up a string resource instead.
        viewHolder.playTV.setText(courseVo.getPageViewcount()+"");
        // The listener is replaced on every bind, so a recycled row opens the course it now shows.
        viewHolder.courseParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseVo", courseVo);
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
        return courseVoList == null ? 0 : courseVoList.size();
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.course_parent_layout)
        public  MaterialRippleLayout courseParentLayout;

        @Bind(R.id.playTV) public TextView playTV;
        @Bind(R.id.priceTV) public TextView priceTV;
        @Bind(R.id.courseNameTV) public TextView courseNameTV;
        @Bind(R.id.courseLogo) public RoundedImageView courseLogo;
        @Bind(R.id.moneyIV)
        public ImageView moneyIV;
        @Bind(R.id.freeIV)
        public ImageView freeIV;

        @Bind(R.id.rupdatingIV)
        public ImageView rupdatingIV;
        ViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife fills the @Bind fields from the inflated row before the holder is
            // returned to the RecyclerView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The models are inserted before the item at position, which must be between 0 and the list
     * size. For example, position 0 with 5 models shifts the old rows down by five and notifies
     * positions 0 to 4.
     */
    public void addData(int position, List<CourseVo> models) {
        courseVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Removes one row and notifies it, so later rows move up by one.
     */
    public void removeData(int position) {
        courseVoList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Empties the list object itself, so any caller holding the same list also sees it empty.
     * notifyDataSetChanged redraws all rows because no range is given.
     */
    public void clearData() {
        courseVoList.clear();
        notifyDataSetChanged();
    }
}
