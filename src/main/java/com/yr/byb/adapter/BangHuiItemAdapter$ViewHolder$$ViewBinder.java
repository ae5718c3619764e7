/*
 * Fills and clears the six view fields of a BangHuiItemAdapter.ViewHolder through ButterKnife's
 * Finder. bind looks up each view by resource id in the source view and casts it into the matching
 * holder field, and unbind sets those same fields back to null. The holder's constructor calls
 * ButterKnife.bind(this, itemView), which finds this class by its name and runs bind.
 */
package com.yr.byb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class BangHuiItemAdapter$ViewHolder$$ViewBinder<T extends BangHuiItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so
    // item_list_banghuil must contain every id used here. castView then casts the view to the
    // field's declared type, so a view of another type also fails.
    view = finder.findRequiredView(source, R.id.bh_parent_layout, "field 'bhParentLayout'");
    target.bhParentLayout = finder.castView(view, R.id.bh_parent_layout, "field 'bhParentLayout'");
    view = finder.findRequiredView(source, R.id.circlesLogo, "field 'circlesLogo'");
    target.circlesLogo = finder.castView(view, R.id.circlesLogo, "field 'circlesLogo'");
    view = finder.findRequiredView(source, R.id.circleNameTV, "field 'circleNameTV'");
    target.circleNameTV = finder.castView(view, R.id.circleNameTV, "field 'circleNameTV'");
    view = finder.findRequiredView(source, R.id.circleDesTV, "field 'circleDesTV'");
    target.circleDesTV = finder.castView(view, R.id.circleDesTV, "field 'circleDesTV'");
    view = finder.findRequiredView(source, R.id.memberCountTV, "field 'memberCountTV'");
    target.memberCountTV = finder.castView(view, R.id.memberCountTV, "field 'memberCountTV'");
    view = finder.findRequiredView(source, R.id.noteCountTV, "field 'noteCountTV'");
    target.noteCountTV = finder.castView(view, R.id.noteCountTV, "field 'noteCountTV'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no references to its views, and the fields stay null until
    // bind runs again.
    target.bhParentLayout = null;
    target.circlesLogo = null;
    target.circleNameTV = null;
    target.circleDesTV = null;
    target.memberCountTV = null;
    target.noteCountTV = null;
  }
}
