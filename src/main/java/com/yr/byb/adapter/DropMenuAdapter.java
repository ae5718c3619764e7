/*
 * Builds the two columns of a filter drop-down. Column 0 lists the categories stored under one
 * parent id, and any other column lists the fixed sort choices. DropDownMenu asks for a column's
 * view each time it opens. A tap on a row writes the choice into the shared FilterUrl singleton
 * and then tells the listener, so screens can read either one.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.yr.byb.core.view.dropdownmenu.DropDownMenu;
import com.yr.byb.core.view.dropdownmenu.MenuAdapter;
import com.yr.byb.core.view.dropdownmenu.entity.FilterUrl;
import com.yr.byb.core.view.dropdownmenu.interfaces.OnFilterDoneListener;
import com.yr.byb.model.SubjectModel;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 筛选菜单: 第 0 列为 parentId 下的分类, 第 1 列为排序; 选中项记入 FilterUrl 后回调 onFilterDone
 */
public class DropMenuAdapter implements MenuAdapter {

    private Context mContext;
    /**
     * One map per column, and only its "title" entry is read; a map without "title" gives a null
     * header.
     */
    private List<Map<String, String>> titles;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Parent category whose children fill column 0. The query passes it as a string argument.
     */
    private int parentId;

    public DropMenuAdapter(Context context, List<Map<String, String>> titles,
            OnFilterDoneListener onFilterDoneListener, DropDownMenu dropDownMenu, int parentId) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        this.parentId = parentId;
    }

    @Override
    public int getMenuCount() {
        return titles.size();
    }

    @Override
    public String getMenuTitle(int position) {
        return titles.get(position).get("title");
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        // names and values are parallel lists: row i shows names[i] and reports values[i].
        final List<String> names = new ArrayList<String>();
        final List<String> values = new ArrayList<String>();
        if (position == 0) {
            names.add("全部");
            values.add("0");
            // Re-queried on every open, so categories saved since the last open show up. Rows
            // follow ascending "sort" order after the fixed "全部" row, whose value is "0".
            List<SubjectModel> subjects = DataSupport.select("subjectId", "subjectName")
                    .where("parentId = ?", String.valueOf(parentId)).order("sort").find(SubjectModel.class);
            for (SubjectModel subject : subjects) {
                names.add(subject.getSubjectName());
                values.add(String.valueOf(subject.getSubjectId()));
            }
        } else {
            names.add("最新");
            values.add("0");
            names.add("最热");
            values.add("1");
        }
        ListView listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                FilterUrl filterUrl = FilterUrl.instance();
                filterUrl.position = position;
                filterUrl.positionTitle = names.get(which);
                filterUrl.subjectId = values.get(which);
                onFilterDoneListener.onFilterDone(position, filterUrl.positionTitle, filterUrl.subjectId);
            }
        });
        return listView;
    }
}
