/*
 * Binds the result list, back icon, title text and pull-to-refresh container of a
 * SearchResultListActivity to its public fields, and nulls them on unbind. Each view is looked up
 * by resource id in the source, which fails with the quoted field description when the id is
 * absent. It is then cast to the field's type.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.yr.byb.R;

public class SearchResultListActivity$$ViewBinder<T extends SearchResultListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchresult_recycler_view, "field 'searchResultRecyclerView'");
    target.searchResultRecyclerView = finder.castView(view, R.id.searchresult_recycler_view, "field 'searchResultRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.thesis_pullRefreshLayout, "field 'thesisPullRefreshLayout'");
    target.thesisPullRefreshLayout = finder.castView(view, R.id.thesis_pullRefreshLayout, "field 'thesisPullRefreshLayout'");
  }

  /**
   * Resets exactly the four fields that bind assigned, so the activity no longer references the
   * views.
   */
  @Override public void unbind(T target) {
    target.searchResultRecyclerView = null;
    target.backIV = null;
    target.titleTV = null;
    target.thesisPullRefreshLayout = null;
  }
}
