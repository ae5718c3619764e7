/*
 * Connects the template list screen's view fields to their layout views by id, and wires the
 * search button to the screen's search method. bind looks up each required id in the source, casts
 * the view to the field's declared type and assigns it. The text argument names the field in the
 * error raised when an id is missing or has another type. unbind nulls every field that bind set,
 * so the target keeps no view references afterward.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.yr.byb.R;
import com.yr.byb.core.view.dropdownmenu.DropDownMenu;

/**
 * Typed on T, so the binder serves TempletListActivity or any subclass of it; the target's fields
 * are set directly because they are public.
 */
public class TempletListActivity$$ViewBinder<T extends TempletListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.templet_recycler_view, "field 'templetRecyclerView'");
    target.templetRecyclerView = finder.castView(view, R.id.templet_recycler_view, "field 'templetRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'search'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // Taps go through a debouncing listener, so rapid repeated taps do not each start a search;
    // target is final so this inner class can call search() on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.searchNameTV, "field 'searchNameTV'");
    target.searchNameTV = finder.castView(view, R.id.searchNameTV, "field 'searchNameTV'");
    view = finder.findRequiredView(source, R.id.delIB, "field 'delIB'");
    target.delIB = finder.castView(view, R.id.delIB, "field 'delIB'");
    // The pull-to-refresh layout is looked up under the id mFilterContentView, whose name does not
    // match its field's name.
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'templetPullRefreshLayout'");
    target.templetPullRefreshLayout = finder.castView(view, R.id.mFilterContentView, "field 'templetPullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  @Override
  public void unbind(T target) {
    target.templetRecyclerView = null;
    target.backIV = null;
    target.btnSearch = null;
    target.searchNameTV = null;
    target.delIB = null;
    target.templetPullRefreshLayout = null;
    target.dropDownMenu = null;
    target.loadingIv = null;
  }
}
