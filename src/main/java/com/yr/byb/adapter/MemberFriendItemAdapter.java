/*
 * Lists friends from a FriendClientModel list that the caller owns. Each row shows the avatar,
 * name and university name. A tap anywhere on the row opens a RongIM private chat with that
 * friend. The add and remove methods change the shared list and then notify the exact rows
 * affected, which keeps the RecyclerView's item count equal to the list size. These methods need a
 * list passed through the two-argument constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.friend.FriendClientModel;

import io.rong.imkit.RongIM;

import java.util.List;

public class MemberFriendItemAdapter extends RecyclerView.Adapter<MemberFriendItemAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Shared with the caller rather than copied. Edits made outside this adapter must be followed
     * by a notify call.
     */
    private List<FriendClientModel> friendClientModels;

    public MemberFriendItemAdapter(Context context) {
        mContext = context;
    }

    public MemberFriendItemAdapter(Context context, List<FriendClientModel> friendClientModels) {
        this.friendClientModels = friendClientModels;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (mContext == null) return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_friend_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (friendClientModels == null || friendClientModels.size() == 0) {
            return;
        }
        final FriendClientModel model = friendClientModels.get(position);
        String picUrl = model.getPicImg();

        // A picImg lacking "http" is prefixed with STATIC_DOMAIN. For example, "u/7.jpg" becomes
        // STATIC_DOMAIN + "u/7.jpg", and a full URL passes through as is.
        if (model.getPicImg().indexOf("http") < 0) {
            picUrl = Contants.STATIC_DOMAIN + model.getPicImg();
        }

        FileUtil.loadImage(picUrl, viewHolder.headIV, true, true, false);
        viewHolder.nameTV.setText(model.getShowName());
        viewHolder.schoolNameTV.setText(model.getUniversityName());
        // The whole ripple layout is the click target, and its listener is replaced on each bind,
        // so a recycled row opens the chat for its current friend.
        viewHolder.applyParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat is started only when RongIM returns an instance; otherwise the tap does
                // nothing. The numeric user id is turned into a string by appending "", because
                // startPrivateChat takes the target id as a string.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(mContext, model.getUserId() + "", model.getShowName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendClientModels == null ? 0 : friendClientModels.size();
    }

    /**
     * Valid positions run from 0 to the current size. The inserted range starts at position and
     * spans models.size() rows.
     */
    public void addData(int position, List<FriendClientModel> models) {
        friendClientModels.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Appends the model and notifies its index, which is the new size minus one.
     */
    public void addData(FriendClientModel model) {
        friendClientModels.add(model);
        notifyItemInserted(friendClientModels.size() - 1);
    }

    /**
     * Removes by index through the int overload, then notifies that single row.
     */
    public void removeData(int position) {
        friendClientModels.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.schoolNameTV)
        public TextView schoolNameTV;
        @Bind(R.id.headIV)
        public RoundedImageView headIV;
        @Bind(R.id.nameTV)
        public TextView nameTV;
        @Bind(R.id.apply_parent_layout)
        public MaterialRippleLayout applyParentLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
