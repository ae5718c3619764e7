/*
 * Feeds a ListView of schools, showing a letter header above the first school of each pinyin
 * initial and reporting the school name when a name is tapped. The constructor builds a map from
 * each initial to the index of its first school, which getLetterPosition reads for jumping to a
 * letter. getView recycles rows through a tag holder and decides each header by comparing the
 * item's initial with the previous item's initial.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yr.byb.R;
import com.yr.byb.core.util.PinyinUtils;
import com.yr.byb.model.school.SchoolVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学校数据  listview 用的
 */

public class SchoolListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchoolVo> mSchools;
    private LayoutInflater inflater;
    //A-Z 字母索引
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;
    private OnSchoolVoClickListener onSchoolVoClickListener;
    private static final int VIEW_TYPE_COUNT = 1;

    public SchoolListAdapter(Context context, List<SchoolVo> models) {
        mContext = context;
        mSchools = models;
        inflater = LayoutInflater.from(context);

        // A null list yields size zero, so the letter map stays empty.
        int size = (mSchools == null ? new ArrayList<SchoolVo>() : mSchools).size();
        letterIndexes = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String letter = PinyinUtils.getFirstLetter(mSchools.get(i).getPinyin());
            // Only the first index per letter is kept, so initials L1, L1, L2 map L1 to 0 and L2
            // to 2; this marks the start of each block when the list is sorted by pinyin.
            if (!letterIndexes.containsKey(letter)) {
                letterIndexes.put(letter, i);
            }
        }
    }

    /**
     * 该字母的第一个学校的位置，没有该字母的学校时为 -1
     */
    public int getLetterPosition(String letter) {
        // Letters not in the map give -1, as does any letter when the list was empty.
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-negative position is type 0, the single type counted by getViewTypeCount.
        if (position >= 0) {
            return 0;
        }
        return position;
    }

    @Override
    public int getCount() {
        return mSchools == null ? 0 : mSchools.size();
    }

    @Override
    public SchoolVo getItem(int position) {
        return mSchools == null ? null : mSchools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SchoolVoViewHolder holder = null;
        // A recycled row already carries its holder as the tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_school_listview, parent, false);
            holder = new SchoolVoViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_school_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_school_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (SchoolVoViewHolder) convertView.getTag();
        }

        final String schoolName = mSchools.get(position).getSchoolName();
        holder.name.setText(schoolName);

        // 当前学校的pinyin
        String currentLetter = PinyinUtils.getFirstLetter(mSchools.get(position).getPinyin());

        String previousLetter = "";


        // Position 0 has no previous item, so its letter is compared with an empty string and the
        // header normally shows.
        if (position >= 1) {
            previousLetter = PinyinUtils.getFirstLetter(mSchools.get(position - 1).getPinyin());
        }
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentLetter);
        } else {
            holder.letter.setVisibility(View.GONE);
        }

        //监听选择项
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSchoolVoClickListener != null) {
                    onSchoolVoClickListener.onSchoolVoClick(schoolName);
                }
            }
        });
        return convertView;
    }

    public interface OnSchoolVoClickListener {

        void onSchoolVoClick(String schoolName);

    }

    public static class SchoolVoViewHolder {
        TextView letter;
        TextView name;
    }


    /**
     * 点击事件监听注册
     */
    public void setOnSchoolVoClickListener(OnSchoolVoClickListener listener) {
        this.onSchoolVoClickListener = listener;
    }

}
