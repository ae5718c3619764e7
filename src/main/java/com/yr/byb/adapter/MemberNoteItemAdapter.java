/*
 * Lists a member's notes by title and publish date from a Note list that the caller owns. A tap on
 * a row starts NoteDetailActivity with that note. addData and removeData change the shared list
 * and notify the matching rows, so the RecyclerView's count tracks the list size. These methods
 * need the list from the two-argument constructor.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;
import com.yr.byb.activity.NoteDetailActivity;
import com.yr.byb.core.util.CommonUtils;
import com.yr.byb.model.note.Note;

import java.util.Date;
import java.util.List;

public class MemberNoteItemAdapter extends RecyclerView.Adapter<MemberNoteItemAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<Note> noteVoList;

    public MemberNoteItemAdapter(Context context) {
        mContext = context;
    }

    public MemberNoteItemAdapter(Context context, List<Note> noteVoList) {
        this.noteVoList = noteVoList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (mContext == null) return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_list_membernote, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // An absent or empty list leaves the row as inflated. getItemCount reports zero in that
        // case, so no bind is requested.
        if (noteVoList == null || noteVoList.size() == 0) return;
        final Note note = noteVoList.get(position);
        viewHolder.noteTitleTV.setText(note.getNoteTitle());
        // Starting from an empty string means a note without a publish time clears any date left
        // on a recycled row.
        String dateStr = "";
        if (!TextUtils.isEmpty(note.getNotePubtime())) {
            // The publish time must be a decimal count of epoch milliseconds; other text makes
            // Long.valueOf throw NumberFormatException. The parsed value becomes a Date for that
            // instant, and CommonUtils formats it with the yyyy-MM-dd pattern.
            dateStr = CommonUtils.formatDate(new Date(Long.valueOf(note.getNotePubtime())), "yyyy-MM-dd");
        }
        viewHolder.pubDateTV.setText(dateStr);
        viewHolder.membernoteParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NoteDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle mBundle = new Bundle();
                // The detail screen receives the note itself as a Serializable under "note", with
                // "index" fixed at 0 for every row.
                mBundle.putSerializable("note", note);
                mBundle.putInt("index", 0);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noteVoList == null ? 0 : noteVoList.size();
    }

    /**
     * position ranges from 0 to the current size, and the inserted models take rows position
     * through position + models.size() - 1.
     */
    public void addData(int position, List<Note> models) {
        noteVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * Removes by index using the int overload, then notifies that row so the rows below it shift
     * up.
     */
    public void removeData(int position) {
        noteVoList.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.noteTitleTV)
        public TextView noteTitleTV;
        @Bind(R.id.pubDateTV)
        public TextView pubDateTV;
        @Bind(R.id.membernote_parent_layout)
        public MaterialRippleLayout membernoteParentLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
