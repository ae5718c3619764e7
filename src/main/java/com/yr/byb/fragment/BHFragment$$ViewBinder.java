/*
 * Binds the two @Bind views of BHFragment by looking up their ids in the inflated view and casting
 * them into the fragment's fields, and clears them again on unbind.
 */
package com.yr.byb.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class BHFragment$$ViewBinder<T extends BHFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.bh_recycler_view, "field 'banghuiRecyclerView'");
    target.banghuiRecyclerView = finder.castView(view, R.id.bh_recycler_view, "field 'banghuiRecyclerView'");
  }

  /**
   * Nulling the fields drops the view references once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.loadingIv = null;
    target.banghuiRecyclerView = null;
  }
}
