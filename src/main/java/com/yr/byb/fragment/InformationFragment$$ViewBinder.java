/*
 * Copies six views from the fragment's layout into the public fields of InformationFragment, and
 * clears them again on unbind. bind looks up each id with findRequiredView. It passes a field
 * description that is used in the error if the id is missing. castView then converts the view to
 * the field's declared type.
 */
package com.yr.byb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class InformationFragment$$ViewBinder<T extends com.yr.byb.fragment.InformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup. Each pair of lines finds a view by id and stores
    // it, cast, in the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.hotlist_recycler_view, "field 'hotSearchRecyclerView'");
    target.hotSearchRecyclerView = finder.castView(view, R.id.hotlist_recycler_view, "field 'hotSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.courseLay, "field 'courseLay'");
    target.courseLay = finder.castView(view, R.id.courseLay, "field 'courseLay'");
    view = finder.findRequiredView(source, R.id.productLay, "field 'productLay'");
    target.productLay = finder.castView(view, R.id.productLay, "field 'productLay'");
    view = finder.findRequiredView(source, R.id.templetLay, "field 'templetLay'");
    target.templetLay = finder.castView(view, R.id.templetLay, "field 'templetLay'");
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  @Override
  public void unbind(T target) {
    target.hotSearchRecyclerView = null;
    target.courseLay = null;
    target.productLay = null;
    target.templetLay = null;
    target.searchEdit = null;
    target.loadingIv = null;
  }
}
