/*
 * Finds a search row's clickable ripple layout and its title text in the source view and stores
 * them on a HotSearchItemAdapter.ViewHolder. unbind sets both back to null.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;

public class HotSearchItemAdapter$ViewHolder$$ViewBinder<T extends HotSearchItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so a bound holder always has both fields.
    view = finder.findRequiredView(source, R.id.search_parent_layout, "field 'searchParentLayout'");
    target.searchParentLayout = finder.castView(view, R.id.search_parent_layout, "field 'searchParentLayout'");
    view = finder.findRequiredView(source, R.id.thesisNameTV, "field 'thesisNameTV'");
    target.thesisNameTV = finder.castView(view, R.id.thesisNameTV, "field 'thesisNameTV'");
  }

  @Override public void unbind(T target) {
    target.searchParentLayout = null;
    target.thesisNameTV = null;
  }
}
