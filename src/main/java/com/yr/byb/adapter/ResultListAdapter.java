/*
 * Shows school search results as plain name rows, using the school list row layout with its letter
 * header hidden. changeData swaps in a new result list and redraws.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yr.byb.R;
import com.yr.byb.model.school.SchoolVo;

import java.util.List;

/**
 * 学校搜索结果 listview 用的: one row per school name, without the letter headers.
 */
public class ResultListAdapter extends BaseAdapter {

    private List<SchoolVo> mSchools;
    private LayoutInflater inflater;

    public ResultListAdapter(Context context, List<SchoolVo> models) {
        mSchools = models;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference rather than copying it. null is allowed and shows an empty
     * list.
     */
    public void changeData(List<SchoolVo> models) {
        mSchools = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView can be set up before any search has
        // run.
        return mSchools == null ? 0 : mSchools.size();
    }

    @Override
    public SchoolVo getItem(int position) {
        return mSchools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_school_listview, parent, false);
            // Hidden only when a row is first inflated. Recycled rows come from this adapter, so
            // their header is already hidden.
            convertView.findViewById(R.id.tv_item_school_listview_letter).setVisibility(View.GONE);
        }
        TextView nameTV = (TextView) convertView.findViewById(R.id.tv_item_school_listview_name);
        nameTV.setText(mSchools.get(position).getSchoolName());
        return convertView;
    }
}
