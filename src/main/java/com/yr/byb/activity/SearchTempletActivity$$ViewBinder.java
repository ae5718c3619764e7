/*
 * Looks up seven views of the template search screen by id and assigns each to the matching public
 * field of the activity, then clears those fields again on unbind. bind needs the layout to be
 * inflated already, since findRequiredView fails when an id is not found in the source.
 */
package com.yr.byb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class SearchTempletActivity$$ViewBinder<T extends com.yr.byb.activity.SearchTempletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with castView, which casts the found View to the field's declared
    // type; the quoted field name is what an error message reports if either step fails.
    view = finder.findRequiredView(source, R.id.searchhistory_recycler_view, "field 'searchRecyclerView'");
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
   * Nulling the fields drops the activity's references to its views; they must not be used again
   * until bind runs once more.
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
