/*
 * Binds the seven search-screen views of a SearchActivity to its public fields and clears them
 * again. bind looks up each view by its resource id in the given source and casts it to the
 * field's declared type. unbind sets the same fields back to null, so the activity stops holding
 * the views.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so each id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.searchhistory_recycler_view, "field 'searchRecyclerView'");
    // castView converts the view to the target field's type, so a view of another class fails here
    // at bind time rather than at first use.
    target.searchRecyclerView = finder.castView(view, R.id.searchhistory_recycler_view, "field 'searchRecyclerView'");
    view = finder.findRequiredView(source, R.id.searchNameTV, "field 'searchNameTV'");
    target.searchNameTV = finder.castView(view, R.id.searchNameTV, "field 'searchNameTV'");
    view = finder.findRequiredView(source, R.id.delIB, "field 'delIB'");
    target.delIB = finder.castView(view, R.id.delIB, "field 'delIB'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.clearHistoryBtn, "field 'clearHistoryBtn'");
    target.clearHistoryBtn = finder.castView(view, R.id.clearHistoryBtn, "field 'clearHistoryBtn'");
    view = finder.findRequiredView(source, R.id.historyTitle, "field 'historyTitle'");
    target.historyTitle = finder.castView(view, R.id.historyTitle, "field 'historyTitle'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
  }

  /**
   * Clears exactly the fields that bind assigned; a field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.searchRecyclerView = null;
    target.searchNameTV = null;
    target.delIB = null;
    target.btnSearch = null;
    target.clearHistoryBtn = null;
    target.historyTitle = null;
    target.backIV = null;
  }
}
