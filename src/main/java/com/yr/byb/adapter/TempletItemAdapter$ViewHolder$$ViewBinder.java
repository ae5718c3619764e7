/*
 * Looks up the five views of a template row by id, casts each into the TempletItemAdapter holder
 * field, and clears all five fields on unbind.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class TempletItemAdapter$ViewHolder$$ViewBinder<T extends TempletItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are looked up in source, which is the row view the holder passes to ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.templet_parent_layout, "field 'templetParentLayout'");
    target.templetParentLayout = finder.castView(view, R.id.templet_parent_layout, "field 'templetParentLayout'");
    view = finder.findRequiredView(source, R.id.templetLogo, "field 'templetLogo'");
    target.templetLogo = finder.castView(view, R.id.templetLogo, "field 'templetLogo'");
    // The id templetNameTV fills the field templetName, and templet_parent_layout fills
    // templetParentLayout; findRequiredView throws, naming the field, if an id is absent.
    view = finder.findRequiredView(source, R.id.templetNameTV, "field 'templetName'");
    target.templetName = finder.castView(view, R.id.templetNameTV, "field 'templetName'");
    view = finder.findRequiredView(source, R.id.downCountTV, "field 'downCountTV'");
    target.downCountTV = finder.castView(view, R.id.downCountTV, "field 'downCountTV'");
    view = finder.findRequiredView(source, R.id.viewCountTV, "field 'viewCountTV'");
    target.viewCountTV = finder.castView(view, R.id.viewCountTV, "field 'viewCountTV'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views, including the image view.
   */
  @Override public void unbind(T target) {
    target.templetParentLayout = null;
    target.templetLogo = null;
    target.templetName = null;
    target.downCountTV = null;
    target.viewCountTV = null;
  }
}
