/*
 * Generated ButterKnife binder for CourseListActivity. It assigns the course list, search box,
 * clear button, pull-to-refresh container, filter menu and loading image, and routes clicks on the
 * search button to target.search().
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

public class CourseListActivity$$ViewBinder<T extends CourseListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view or wrong view type makes binding fail with an error naming the field. The
   * search button's message names both the field and the method because one lookup serves both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_recycler_view, "field 'courseRecyclerView'");
    target.courseRecyclerView = finder.castView(view, R.id.course_recycler_view, "field 'courseRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'search'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap issues one search request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.searchNameTV, "field 'searchNameTV'");
    target.searchNameTV = finder.castView(view, R.id.searchNameTV, "field 'searchNameTV'");
    view = finder.findRequiredView(source, R.id.delIB, "field 'delIB'");
    target.delIB = finder.castView(view, R.id.delIB, "field 'delIB'");
    // The pull-to-refresh layout is looked up under the id mFilterContentView, not a name matching
    // its field.
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'coursePullRefreshLayout'");
    target.coursePullRefreshLayout = finder.castView(view, R.id.mFilterContentView, "field 'coursePullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  /**
   * Nulls every bound view. The click listener stays on the button itself.
   */
  @Override public void unbind(T target) {
    target.courseRecyclerView = null;
    target.backIV = null;
    target.btnSearch = null;
    target.searchNameTV = null;
    target.delIB = null;
    target.coursePullRefreshLayout = null;
    target.dropDownMenu = null;
    target.loadingIv = null;
  }
}
