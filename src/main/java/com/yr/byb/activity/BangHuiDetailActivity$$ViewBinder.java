/*
 * Binds the ten view fields of BangHuiDetailActivity to their layout ids and later nulls them.
 * Each field is found with findRequiredView, which throws when the id is missing, and then
 * converted by castView to the field's type. The fields cover the pull-to-refresh container, the
 * member list, the title bar views and the circle header views.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class BangHuiDetailActivity$$ViewBinder<T extends BangHuiDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs in declaration order and stops at the first missing or mistyped view, leaving
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhmember_pullRefreshLayout, "field 'bhmemberPullRefreshLayout'");
    target.bhmemberPullRefreshLayout = finder.castView(view, R.id.bhmember_pullRefreshLayout, "field 'bhmemberPullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.bhmember_recycler_view, "field 'bhmemberRecyclerView'");
    target.bhmemberRecyclerView = finder.castView(view, R.id.bhmember_recycler_view, "field 'bhmemberRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
    view = finder.findRequiredView(source, R.id.bhName, "field 'bhName'");
    target.bhName = finder.castView(view, R.id.bhName, "field 'bhName'");
    view = finder.findRequiredView(source, R.id.memberCountTV, "field 'memberCountTV'");
    target.memberCountTV = finder.castView(view, R.id.memberCountTV, "field 'memberCountTV'");
    view = finder.findRequiredView(source, R.id.noteCountTV, "field 'noteCountTV'");
    target.noteCountTV = finder.castView(view, R.id.noteCountTV, "field 'noteCountTV'");
    view = finder.findRequiredView(source, R.id.bhDesTV, "field 'bhDesTV'");
    target.bhDesTV = finder.castView(view, R.id.bhDesTV, "field 'bhDesTV'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    // header must resolve to a RecyclerViewHeader; the activity attaches it to the member list
    // after binding.
    target.header = finder.castView(view, R.id.header, "field 'header'");
  }

  /**
   * Clears exactly the fields set in bind; reading them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.bhmemberPullRefreshLayout = null;
    target.bhmemberRecyclerView = null;
    target.backIV = null;
    target.titleTV = null;
    target.headIV = null;
    target.bhName = null;
    target.memberCountTV = null;
    target.noteCountTV = null;
    target.bhDesTV = null;
    target.header = null;
  }
}
