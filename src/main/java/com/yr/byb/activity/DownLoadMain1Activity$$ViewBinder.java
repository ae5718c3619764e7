/*
 * Generated ButterKnife binder that fills DownLoadMain1Activity's tab bar, pager, title text and
 * back icon, and nulls them on unbind.
 */
package com.yr.byb.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class DownLoadMain1Activity$$ViewBinder<T extends DownLoadMain1Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view or wrong view type fails binding with an error naming the field. The ids are
   * the same ones the collections layout provides.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_tab, "field 'myTab'");
    target.myTab = finder.castView(view, R.id.nav_tab, "field 'myTab'");
    view = finder.findRequiredView(source, R.id.nav_pager, "field 'myPager'");
    target.myPager = finder.castView(view, R.id.nav_pager, "field 'myPager'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
  }

  /**
   * Drops the view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.myTab = null;
    target.myPager = null;
    target.titleTV = null;
    target.backIV = null;
  }
}
