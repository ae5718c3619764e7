/*
 * Wires the three platform buttons of a LoginActivity to its fields. bind looks up each view by id
 * in the source, fails if any is absent, and casts it into the field. unbind clears those fields.
 */
package com.yr.byb.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sina_platform_btn, "field 'sinaBtn'");
    target.sinaBtn = finder.castView(view, R.id.sina_platform_btn, "field 'sinaBtn'");
    view = finder.findRequiredView(source, R.id.qq_platform_btn, "field 'qqBtn'");
    target.qqBtn = finder.castView(view, R.id.qq_platform_btn, "field 'qqBtn'");
    view = finder.findRequiredView(source, R.id.weixin_platform_btn, "field 'wxBtn'");
    target.wxBtn = finder.castView(view, R.id.weixin_platform_btn, "field 'wxBtn'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.sinaBtn = null;
    target.qqBtn = null;
    target.wxBtn = null;
  }
}
