/*
 * Finds the downloaded-items recycler view and the no-data layout in a DownLoadedFragment's layout
 * by id and casts them into the fragment's public fields; unbind nulls both fields.
 */
package com.yr.byb.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class DownLoadedFragment$$ViewBinder<T extends com.yr.byb.fragment.DownLoadedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.downloaded_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.downloaded_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
