/*
 * Finds the search-history row's query text view and its ripple container by id in the row, casts
 * each into the matching holder field, and nulls both fields again on unbind.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;

public class SearchHisttoryItemAdapter$ViewHolder$$ViewBinder<T extends SearchHisttoryItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field.
    view = finder.findRequiredView(source, R.id.queryNameTV, "field 'queryNameTV'");
    target.queryNameTV = finder.castView(view, R.id.queryNameTV, "field 'queryNameTV'");
    view = finder.findRequiredView(source, R.id.search_parent_layout, "field 'historyParentLayout'");
    target.historyParentLayout = finder.castView(view, R.id.search_parent_layout, "field 'historyParentLayout'");
  }

  @Override public void unbind(T target) {
    target.queryNameTV = null;
    target.historyParentLayout = null;
  }
}
