/*
 * Links the seven view fields of a BangHuiMemberItemAdapter.ViewHolder to the views of its row
 * through ButterKnife's Finder, and clears them again in unbind. bind looks each view up by id in
 * the source view and casts it to the field's declared type. unbind sets the same fields to null.
 */
package com.yr.byb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class BangHuiMemberItemAdapter$ViewHolder$$ViewBinder<T extends BangHuiMemberItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the field. Since the adapter
    // inflates item_bh_member for its holders, that layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.bhmember_parent_layout, "field 'bhMemberParentLayout'");
    target.bhMemberParentLayout = finder.castView(view, R.id.bhmember_parent_layout, "field 'bhMemberParentLayout'");
    view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
    view = finder.findRequiredView(source, R.id.userNameTV, "field 'userNameTV'");
    target.userNameTV = finder.castView(view, R.id.userNameTV, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.schoolNameTV, "field 'schoolNameTV'");
    target.schoolNameTV = finder.castView(view, R.id.schoolNameTV, "field 'schoolNameTV'");
    view = finder.findRequiredView(source, R.id.majorTV, "field 'majorTV'");
    target.majorTV = finder.castView(view, R.id.majorTV, "field 'majorTV'");
    view = finder.findRequiredView(source, R.id.sexIV, "field 'sexIV'");
    target.sexIV = finder.castView(view, R.id.sexIV, "field 'sexIV'");
    // The cast is to the LinearLayout declared on the holder, so the view with this id must be a
    // LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.friendLay, "field 'friendLay'");
    target.friendLay = finder.castView(view, R.id.friendLay, "field 'friendLay'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, the holder must be bound again before it shows data.
    target.bhMemberParentLayout = null;
    target.headIV = null;
    target.userNameTV = null;
    target.schoolNameTV = null;
    target.majorTV = null;
    target.sexIV = null;
    target.friendLay = null;
  }
}
