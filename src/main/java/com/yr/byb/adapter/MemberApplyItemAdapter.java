/*
 * Shows pending friend applications from a FriendClientModel list that the caller owns and may
 * keep changing. Binding fills each row with avatar, name and note. A tap on accept posts a
 * BussEvent on the default EventBus, carrying the model and its index, for a subscriber to act on.
 * The addData and removeData methods change the shared list first and then notify the matching
 * rows, so the counts the RecyclerView holds stay equal to the list size. These methods need the
 * list from the two-argument constructor.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.friend.FriendClientModel;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MemberApplyItemAdapter extends RecyclerView.Adapter<MemberApplyItemAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * Held by reference, not copied. Changes made to it from outside without a notify call leave
     * the view out of step.
     */
    private List<FriendClientModel> friendClientModels;

    public MemberApplyItemAdapter(Context context) {
        mContext = context;
    }

    public MemberApplyItemAdapter(Context context, List<FriendClientModel> friendClientModels) {
        this.friendClientModels = friendClientModels;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (mContext == null) return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_apply_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (friendClientModels == null || friendClientModels.size() == 0) {
            return;
        }
        // RecyclerView passes positions from 0 to getItemCount() - 1, which is the list size.
        final FriendClientModel model = friendClientModels.get(position);
        String picUrl = model.getPicImg();

        // Any picImg without "http" anywhere in it is taken as a path under STATIC_DOMAIN. For
        // example, "head/1.png" becomes STATIC_DOMAIN + "head/1.png", while a value already
        // containing "http" is used unchanged.
        if (model.getPicImg().indexOf("http") < 0) {
            picUrl = Contants.STATIC_DOMAIN + model.getPicImg();
        }

        FileUtil.loadImage(picUrl, viewHolder.headIV, true, true, false);
        viewHolder.nameTV.setText(model.getShowName());
        // An empty note clears the text a recycled row may still show.
        if (!TextUtils.isEmpty(model.getNote())) viewHolder.noteTV.setText(model.getNote());
        else viewHolder.noteTV.setText("");
        // The listener is set again on every bind, so a recycled row always reports the model it
        // now shows.
        viewHolder.acceptTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the model was removed from the list before the tap, indexOf finds no match
                // and the index becomes -1.
                BussEvent bussEvent = new BussEvent(Contants.EVENT_ACCEPT_APPLY, model);
                // The index is the model's current position, looked up at the tap, so inserts or
                // removals above this row since it was bound do not make it stale.
                bussEvent.setIndex(friendClientModels.indexOf(model));
                EventBus.getDefault().post(bussEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendClientModels == null ? 0 : friendClientModels.size();
    }

    /**
     * position may range from 0 to the current size. For example, with three items, addData(1, two
     * models) moves old rows 1 and 2 to rows 3 and 4 and notifies rows 1 and 2 as inserted.
     */
    public void addData(int position, List<FriendClientModel> models) {
        friendClientModels.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Appends the model, then notifies the new last index. For example, a list growing to four
     * items notifies row 3.
     */
    public void addData(FriendClientModel model) {
        friendClientModels.add(model);
        notifyItemInserted(friendClientModels.size() - 1);
    }

    /**
     * The int overload removes by index, not by object. Rows after it shift up by one, which
     * notifyItemRemoved animates.
     */
    public void removeData(int position) {
        friendClientModels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The fields are public so the matching ViewBinder in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.noteTV)
        public TextView noteTV;
        @Bind(R.id.acceptTV)
        public TextView acceptTV;
        @Bind(R.id.nameTV)
        public TextView nameTV;
        @Bind(R.id.headIV)
        public RoundedImageView headIV;
        @Bind(R.id.apply_parent_layout)
        public MaterialRippleLayout applyParentLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
