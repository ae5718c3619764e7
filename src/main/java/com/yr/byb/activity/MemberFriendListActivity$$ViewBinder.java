/*
 * Attaches the friend-list screen's recycler view, back icon, title and empty-state layout to the
 * matching public fields of the target activity. bind finds each view by resource id, fails if one
 * is missing, and casts it to the field's type. unbind nulls the same fields.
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
 * 朋友
 */
public class MemberFriendListActivity$$ViewBinder<T extends com.yr.byb.activity.MemberFriendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name appears only in the error thrown for a missing view or a wrong type.
    view = finder.findRequiredView(source, R.id.friend_recycler_view, "field 'friendRecyclerView'");
    target.friendRecyclerView = finder.castView(view, R.id.friend_recycler_view, "field 'friendRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  /**
   * Clearing these fields releases the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.friendRecyclerView = null;
    target.backIV = null;
    target.titleTV = null;
    target.noDataLayout = null;
  }
}
