/*
 * Shows a list of notes as rows with a title, and opens a note's detail screen when its row is
 * tapped. onCreateViewHolder inflates the row layout, and the ViewHolder binds its two views
 * through ButterKnife. onBindViewHolder fills the title and attaches a click handler for the note
 * at that position. addData and removeData change the shared list and then notify the RecyclerView
 * of the exact range, so only those rows are redrawn.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;
import com.yr.byb.activity.NoteDetailActivity;
import com.yr.byb.model.note.Note;

import java.util.List;

public class NoteZhiDingitemAdapter extends RecyclerView.Adapter<NoteZhiDingitemAdapter.ViewHolder> {
    private final Context mContext;
    private List<Note> noteVoList;
    private LayoutInflater mLayoutInflater;

    public NoteZhiDingitemAdapter(Context context) {
        this.mContext = context;
    }

    public NoteZhiDingitemAdapter(Context context, List<Note> noteVoList) {
        this.noteVoList = noteVoList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a context no row can be inflated, so null is returned here.
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_notelist_zhiding, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Guards against a missing or empty list; getItemCount already reports zero in those
        // cases.
        if (noteVoList == null || noteVoList.size() == 0)
            return;
        final Note note = noteVoList.get(position);
        viewHolder.noteTitleTV.setText(note.getNoteTitle());
        viewHolder.zdParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NoteDetailActivity.class);
                // Needed to start an activity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("note", note);
                // The index extra is always 0 for notes opened from this list.
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return noteVoList == null ? 0 : noteVoList.size();
    }

    /**
     * 加载更多  data添加数据
     *
     * @param position
     * @param models
     */
    public void addData(int position, List<Note> models) {
        // Requires the list passed to the two-argument constructor, and position must lie in
        // 0..size; for example, 2 models added at position 3 become rows 3 and 4.
        noteVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * 删除item
     *
     * @param position
     */
    public void removeData(int position) {
        noteVoList.remove(position);
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.zd_parent_layout)
        public MaterialRippleLayout zdParentLayout;
        @Bind(R.id.noteTitleTV)
        public TextView noteTitleTV;  /*标题*/

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
