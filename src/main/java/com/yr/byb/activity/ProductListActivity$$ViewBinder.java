/*
 * Connects ProductListActivity's view fields to its layout. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target, and unbind sets the same eight
 * fields back to null. The search button also gets a click listener that calls target.search().
 * bind must run after the layout is set, because every lookup is required and fails when its id is
 * absent.
 */
package com.yr.byb.activity;

import android.view.View;

import com.yr.byb.R;

public class ProductListActivity$$ViewBinder<T extends com.yr.byb.activity.ProductListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_recycler_view, "field 'productRecyclerView'");
    target.productRecyclerView = finder.castView(view, R.id.product_recycler_view, "field 'productRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.delIB, "field 'delIB'");
    target.delIB = finder.castView(view, R.id.delIB, "field 'delIB'");
    // The quoted description names both the field and the method, so a failed lookup reports
    // everything that depended on this view.
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'search'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap starts one search, not two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.searchNameTV, "field 'searchNameTV'");
    target.searchNameTV = finder.castView(view, R.id.searchNameTV, "field 'searchNameTV'");
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'productPullRefreshLayout'");
    target.productPullRefreshLayout = finder.castView(view, R.id.mFilterContentView, "field 'productPullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  @Override public void unbind(T target) {
    target.productRecyclerView = null;
    target.backIV = null;
    target.delIB = null;
    target.btnSearch = null;
    target.searchNameTV = null;
    target.productPullRefreshLayout = null;
    target.dropDownMenu = null;
    target.loadingIv = null;
  }
}
