/*
 * Binds the download list screen's four views to the activity's fields: bind looks up each
 * required view in source by resource id and casts it to the field's type, and unbind clears the
 * same four fields. Each lookup carries a field description that names the field in the error
 * raised when a view is missing or of the wrong type.
 */
package com.yr.byb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class DownLoadMainActivity$$ViewBinder<T extends com.yr.byb.activity.DownLoadMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    // The id downloaded_recycler_view fills the field recyclerView, so the layout id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.downloaded_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.downloaded_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleTV = null;
    target.backIV = null;
    target.recyclerView = null;
    target.noDataLayout = null;
  }
}
