/*
 * Shows the saved history of template searches and lets the user start a new search. onCreate
 * binds the views, wires the buttons and loads the history, and onResume empties the input and
 * reloads the history each time the screen comes to the front. A search records the query in the
 * local SearchHistoryModel table, refreshing the date of a matching row or inserting a new one. It
 * then opens TempletListActivity with the query under the key qname. Clearing deletes the stored
 * history and hides its header and button.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.SearchHisttoryItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.SearchHistoryModel;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 模板搜索
 */
public class SearchTempletActivity extends BaseActivity implements OnClickListener{

    @Bind(R.id.searchhistory_recycler_view)
    public RecyclerView searchRecyclerView;
    @Bind(R.id.searchNameTV)
    public EditText searchNameTV;
    @Bind(R.id.delIB)
    public ImageButton delIB;
    @Bind(R.id.btnSearch)
    public TextView btnSearch;
    @Bind(R.id.clearHistoryBtn)
    public LinearLayout clearHistoryBtn;
    @Bind(R.id.historyTitle)
    public LinearLayout historyTitle;
    @Bind(R.id.backIV)
    public ImageView backIV;
    /**
     * Both are filled by querySearchHistory. adapter is set only when the query returned rows,
     * which is also the only case in which clearHistoryBtn stays visible for the clear branch of
     * onClick.
     */
    public List<SearchHistoryModel> listSearch;
    public SearchHisttoryItemAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templet_search);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        btnSearch.setOnClickListener(this);
        clearHistoryBtn.setOnClickListener(this);
        backIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTempletActivity.this.finish();
            }
        });

        querySearchHistory();
    }


    private void initView(){
        searchRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        // This adapter is built without a history list; querySearchHistory replaces it when stored
        // rows exist.
        searchRecyclerView.setAdapter(new SearchHisttoryItemAdapter(this));

        searchNameTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear-text button is shown only while the field has text; deleting the last
                // character leaves length 0 and hides it.
                if (s.length() == 0) {
                    delIB.setVisibility(View.GONE);
                } else {
                    delIB.setVisibility(View.VISIBLE);
                }
            }
        });
        delIB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged above, which then hides this button.
                searchNameTV.setText("");
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSearch) {
            String name = searchNameTV.getText().toString();
            // Only a zero-length name is rejected here; a name made only of spaces passes and is
            // searched as is.
            if (TextUtils.isEmpty(name)) {
                ViewHelper.showToast(getApplicationContext(), R.string.tnameempty);
            } else {
                // Looks for a templet row with exactly this name. If one is found, only its
                // createDate is refreshed, so it moves to the top of the newest-first history;
                // otherwise a new row is saved. This keeps one row per name.
                List<SearchHistoryModel> list = DataSupport.select("id", "qname", "qtype").where("qname=? and qtype=?", name, "templet")
                        .find(SearchHistoryModel.class);
                if (list != null && list.size() > 0) {
                    SearchHistoryModel searchHistoryModel = list.get(0);
                    searchHistoryModel.setCreateDate(new Date());
                    searchHistoryModel.update(searchHistoryModel.getId());
                } else {
                    SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
                    searchHistoryModel.setQname(name);
                    searchHistoryModel.setQtype("templet");
                    searchHistoryModel.setCreateDate(new Date());
                    searchHistoryModel.save();
                }

                // The list screen receives the raw query text under the key qname.
                Intent intent = new Intent(SearchTempletActivity.this, TempletListActivity.class);
                intent.putExtra("qname", name);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.clearHistoryBtn) {
            // deleteAll removes every SearchHistoryModel row, whatever its qtype, not only the
            // templet rows shown here.
            DataSupport.deleteAll(SearchHistoryModel.class);
            listSearch.clear();
            adapter.removeAll();
            historyTitle.setVisibility(View.GONE);
            clearHistoryBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the header and the clear button first, then hides both again when no templet rows
     * exist, so their visibility tracks whether any history is stored. Rows come newest first by
     * createDate, and only the id, qname and qtype columns are selected.
     */
    public void querySearchHistory() {
        clearHistoryBtn.setVisibility(View.VISIBLE);
        historyTitle.setVisibility(View.VISIBLE);

        listSearch = DataSupport.select("id", "qname", "qtype").where("qtype=?", "templet")
                .order("createDate desc").find(SearchHistoryModel.class);
        if (listSearch != null && listSearch.size() > 0) {

            // A new adapter is created on every call, holding the list just queried.
            adapter = new SearchHisttoryItemAdapter(getApplicationContext(), listSearch);
            searchRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }else{
            historyTitle.setVisibility(View.GONE);
            clearHistoryBtn.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying the field on return also hides delIB through the text watcher.
        searchNameTV.setText("");
        querySearchHistory();
        // Pairs with MobclickAgent.onPause in onPause to mark the analytics session for this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
