/*
 * Search screen that keeps a local search history and hands a typed query to the results screen.
 * onCreate binds the views, wires the input field and buttons, and loads the history. onResume
 * clears the input and reloads the history, so the list shows a search made just before returning.
 * History rows live in the LitePal table for SearchHistoryModel; here they are limited to qtype
 * "thesis" and listed newest first by createDate. The adapter and listSearch fields are replaced
 * on each reload, and the clear-history click empties them.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
 * 信息查询
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.searchhistory_recycler_view)
    public RecyclerView searchRecyclerView;
    @Bind(R.id.searchNameTV)
    public EditText searchNameTV;// 查询名称
    @Bind(R.id.delIB)
    public ImageButton delIB;// 清除按钮
    @Bind(R.id.btnSearch)
    public TextView btnSearch;// 查询按钮
    @Bind(R.id.clearHistoryBtn)
    public LinearLayout clearHistoryBtn;
    @Bind(R.id.historyTitle)
    public LinearLayout historyTitle;
    @Bind(R.id.backIV)
    public ImageView backIV;

    /**
     * Set only when a reload finds at least one row, which is also the only case in which the
     * clear button that uses it is shown.
     */
    public SearchHisttoryItemAdapter adapter;
    public List<SearchHistoryModel> listSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_search);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();

        btnSearch.setOnClickListener(this);
        clearHistoryBtn.setOnClickListener(this);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        querySearchHistory();
    }

    private void initView() {
        searchRecyclerView.setLayoutManager(new BYBLinearLayoutManager(SearchActivity.this));
        // Placeholder adapter so the list has one before history is queried; querySearchHistory
        // swaps in a populated one.
        searchRecyclerView.setAdapter(new SearchHisttoryItemAdapter(SearchActivity.this));

        searchNameTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear-input button only while the field has text. The setText("")
                // calls in onResume and in the button's own click pass through here and hide it.
                if (editable.length() == 0) {
                    delIB.setVisibility(View.GONE);
                } else {
                    delIB.setVisibility(View.VISIBLE);
                }
            }
        });
        delIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchNameTV.setText("");
            }
        });
    }

    public void toNote() {
        Intent intent = new Intent(SearchActivity.this, NewNoteActivity.class);
        startActivity(intent);
    }

    public void toBangHuiDetail() {
        Intent intent = new Intent(SearchActivity.this, BangHuiDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSearch) {
            String qname = searchNameTV.getText().toString();
            if (TextUtils.isEmpty(qname)) {
                ViewHelper.showToast(getApplicationContext(), R.string.qnameempty);
            } else {
                // Looks for an existing history row with the same query and type, so repeating a
                // search refreshes that row's date instead of adding another row.
                List<SearchHistoryModel> list = DataSupport.select("id", "qname", "qtype").where("qname=? and qtype=?", qname,"thesis").find(SearchHistoryModel.class);
                if(list!=null&&list.size()>0){
                    SearchHistoryModel searchHistoryModel=list.get(0);
                    searchHistoryModel.setCreateDate(new Date());
                    // Writes the new createDate to the row with this id, which moves the entry to
                    // the top of the createDate-descending list on the next reload.
                    searchHistoryModel.update(searchHistoryModel.getId());
                }else{
                    SearchHistoryModel model = new SearchHistoryModel();
                    model.setQname(qname);
                    model.setQtype("thesis");
                    model.setCreateDate(new Date());
                    model.save();
                }
                Intent intent = new Intent(SearchActivity.this, SearchResultListActivity.class);
                intent.putExtra("qname", qname);
                startActivity(intent);
            }
        }else if(view.getId()==R.id.clearHistoryBtn){
            // Deletes every SearchHistoryModel row, whatever its qtype, then empties the in-memory
            // list and adapter and hides the header and button.
            DataSupport.deleteAll(SearchHistoryModel.class);
            listSearch.clear();
            adapter.removeAll();
            historyTitle.setVisibility(View.GONE);
            clearHistoryBtn.setVisibility(View.GONE);
        }
    }

    public void querySearchHistory() {
        // Both views start visible and are hidden again below when the query returns no rows.
        clearHistoryBtn.setVisibility(View.VISIBLE);
        historyTitle.setVisibility(View.VISIBLE);
        // Newest first: a query searched again gets a fresh createDate and sorts above older ones.
        listSearch = DataSupport.select("id", "qname", "qtype").where("qtype=?", "thesis").order("createDate desc").find(SearchHistoryModel.class);
        if (listSearch != null && listSearch.size() > 0) {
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
        searchNameTV.setText("");
        // onResume also runs right after onCreate, so on first launch the history is loaded twice.
        // On return from the results screen, this reload picks up the row just saved.
        querySearchHistory();
        // Paired with MobclickAgent.onPause in onPause for Umeng session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
