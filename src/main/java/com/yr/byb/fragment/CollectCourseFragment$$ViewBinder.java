/*
 * Wires the three @Bind views of CollectCourseFragment (the no-data layout, the pull-refresh
 * layout and the loading image) by id lookup and cast, and nulls them on unbind. The fragment's
 * RecyclerView is not among them.
 */
package com.yr.byb.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class CollectCourseFragment$$ViewBinder<T extends CollectCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time with the
    // field name in the message.
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.pullRefreshLayout, "field 'pullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  /**
   * Only these three fields are cleared; recyclerView is left as it is.
   */
  @Override public void unbind(T target) {
    target.noDataLayout = null;
    target.pullRefreshLayout = null;
    target.loadingIv = null;
  }
}
