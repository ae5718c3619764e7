/*
 * Binds Main1Activity's tab bar: bind looks up the required TabLayout by id and casts it into
 * myMainTab, and unbind clears that field.
 */
package com.yr.byb.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class Main1Activity$$ViewBinder<T extends Main1Activity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_main_tab, "field 'myMainTab'");
    target.myMainTab = finder.castView(view, R.id.my_main_tab, "field 'myMainTab'");
  }

  @Override public void unbind(T target) {
    target.myMainTab = null;
  }
}
