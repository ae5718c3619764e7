/*
 * Binds the views of a notice-list layout into the public fields of NoticeListActivity and
 * releases them again. Each view is found by resource id and then cast to the type of its field.
 * The quoted field name is only used to label an error if a lookup or cast fails. The bind and
 * unbind methods cover the same five fields.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.yr.byb.R;

public class NoticeListActivity$$ViewBinder<T extends NoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, and the found view is handed straight to castView.
    View view;
    view = finder.findRequiredView(source, R.id.notice_recycler_view, "field 'noticeRecyclerView'");
    target.noticeRecyclerView = finder.castView(view, R.id.notice_recycler_view, "field 'noticeRecyclerView'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.notice_pullRefreshLayout, "field 'noticePullRefreshLayout'");
    target.noticePullRefreshLayout = finder.castView(view, R.id.notice_pullRefreshLayout, "field 'noticePullRefreshLayout'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to the views.
   */
  @Override
  public void unbind(T target) {
    target.noticeRecyclerView = null;
    target.backIV = null;
    target.titleTV = null;
    target.noDataLayout = null;
    target.noticePullRefreshLayout = null;
  }
}
