/*
 * Attaches the four views of the friend-application screen to the target activity's public fields,
 * and detaches them again. bind looks up each view by resource id with findRequiredView, which
 * fails on a missing view, and then casts it to the field's type. unbind sets the same four fields
 * back to null.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

/**
 * 好友申请列表
 */
public class MemberApplyListActivity$$ViewBinder<T extends com.yr.byb.activity.MemberApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message raised when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.friendapply_recycler_view, "field 'friendapplyRecyclerView'");
    target.friendapplyRecyclerView = finder.castView(view, R.id.friendapply_recycler_view, "field 'friendapplyRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.friendapplyRecyclerView = null;
    target.backIV = null;
    target.titleTV = null;
    target.noDataLayout = null;
  }
}
