/*
 * Shows a list of UserVo as member rows with a name, school, major, sex icon, head image and
 * friend marker. Clicking a row opens MemberInfoActivity for that member, unless the member's id
 * matches the UID stored in ConfigUtil. onBindViewHolder sets each marker's visibility in every
 * branch, so a recycled holder does not keep the previous member's state. addData and removeData
 * edit the held list in place and send the matching RecyclerView notice.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.activity.MemberInfoActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.user.UserVo;

import java.util.List;

public class BangHuiMemberItemAdapter extends RecyclerView.Adapter<BangHuiMemberItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null after the one-argument constructor. In that case getItemCount reports zero and no row
     * is bound.
     */
    private List<UserVo> dataList;
    private LayoutInflater mLayoutInflater;


    public BangHuiMemberItemAdapter(Context context) {
        this.mContext = context;
    }
    public BangHuiMemberItemAdapter(Context context,List<UserVo> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        if (mContext == null) return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(R.layout.item_bh_member, viewGroup, false));
        return holder;
    }

    /**
     * 给ViewHolder设置数据
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position comes from the RecyclerView and is below getItemCount, so the get stays in
        // range.
        final UserVo userVo = dataList.get(position);
        String url = null;
        viewHolder.userNameTV.setText(userVo.getShowName());
        // Sex is matched on the strings 男 and 女; any other value hides the icon, and the known
        // values show it again in a recycled row.
        if ("男".equals(userVo.getSexStr())) {
            viewHolder.sexIV.setVisibility(View.VISIBLE);
            viewHolder.sexIV.setImageResource(R.mipmap.man);
        }else if ("女".equals(userVo.getSexStr())) {
            viewHolder.sexIV.setVisibility(View.VISIBLE);
            viewHolder.sexIV.setImageResource(R.mipmap.woman);
        }else {
            viewHolder.sexIV.setVisibility(View.GONE);
        }
        viewHolder.schoolNameTV.setText(userVo.getUniversityName());
        viewHolder.majorTV.setText(userVo.getMajor());


        // A picture value that contains "http" anywhere is used as it is. Any other value is
        // treated as a relative path and prefixed, so a path p becomes STATIC_DOMAIN + p.
        url=userVo.getPicImg();
        if (userVo.getPicImg().indexOf("http")<0){
            url= Contants.STATIC_DOMAIN + userVo.getPicImg();
        }

        FileUtil.loadImage(url, viewHolder.headIV, true, true, false);

        // Hidden again for other rows, so a recycled holder shows the friend marker only where
        // friend is 1.
        if (userVo.getFriend()==1){
            viewHolder.friendLay.setVisibility(View.VISIBLE);
        }else {
            viewHolder.friendLay.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so a recycled row acts for the member it now
        // shows.
        viewHolder.bhMemberParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric user id is turned into a string before the comparison; for example,
                // id 42 becomes "42" and matches a stored UID of "42". A click on a matching row
                // does nothing.
                if(!(""+userVo.getUserId()).equals(ConfigUtil.getInstance(mContext).getUID())){
                    Intent intent = new Intent(mContext, MemberInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The member is passed as a Note that carries only the user id, stored under
                    // "note". The friend flag goes under "friend" as a separate extra.
                    Note note=new Note();
                    note.setUserId(userVo.getUserId());
                    bundle.putSerializable("note", note);
                    intent.putExtra("friend",userVo.getFriend());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bhmember_parent_layout)
        public  MaterialRippleLayout bhMemberParentLayout;

        @Bind(R.id.headIV) public RoundedImageView headIV;
        @Bind(R.id.userNameTV) public TextView userNameTV;
        @Bind(R.id.schoolNameTV) public TextView schoolNameTV;
        @Bind(R.id.majorTV) public TextView majorTV;

        @Bind(R.id.sexIV) public ImageView sexIV;

        @Bind(R.id.friendLay) public LinearLayout friendLay;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The models are inserted before the item at position. notifyItemRangeInserted gets the same
     * start and count, so only the new rows are added to the view.
     */
    public void addData(int position, List<UserVo> models) {
        dataList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Removing one row shifts every later row up by one, and the view is told about that single
     * removal.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }
}
