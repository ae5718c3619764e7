/*
 * Attaches the three ripple rows and two icon views of MessageFragment to its public fields by id,
 * casting each to the field's type. unbind nulls all five fields. findRequiredView receives a
 * description of each field, used when the id is absent from the layout.
 */
package com.yr.byb.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class MessageFragment$$ViewBinder<T extends com.yr.byb.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bh_parent_layout, "field 'bh_parent_layout'");
    target.bh_parent_layout = finder.castView(view, R.id.bh_parent_layout, "field 'bh_parent_layout'");
    view = finder.findRequiredView(source, R.id.bh_parent_layout1, "field 'bh_parent_layout1'");
    target.bh_parent_layout1 = finder.castView(view, R.id.bh_parent_layout1, "field 'bh_parent_layout1'");
    view = finder.findRequiredView(source, R.id.bh_parent_layout2, "field 'bh_parent_layout2'");
    target.bh_parent_layout2 = finder.castView(view, R.id.bh_parent_layout2, "field 'bh_parent_layout2'");
    view = finder.findRequiredView(source, R.id.sysIV, "field 'sysIV'");
    target.sysIV = finder.castView(view, R.id.sysIV, "field 'sysIV'");
    view = finder.findRequiredView(source, R.id.applyIV, "field 'applyIV'");
    target.applyIV = finder.castView(view, R.id.applyIV, "field 'applyIV'");
  }

  @Override
  public void unbind(T target) {
    target.bh_parent_layout = null;
    target.bh_parent_layout1 = null;
    target.bh_parent_layout2 = null;
    target.sysIV = null;
    target.applyIV = null;
  }
}
