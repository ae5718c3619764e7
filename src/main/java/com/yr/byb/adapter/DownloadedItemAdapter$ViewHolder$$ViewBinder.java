/*
 * Finds the six views of a downloaded-file row and stores them on a
 * DownloadedItemAdapter.ViewHolder. unbind clears all six, so the holder no longer holds on to the
 * row views.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class DownloadedItemAdapter$ViewHolder$$ViewBinder<T extends DownloadedItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.totalTV, "field 'totalTV'");
    target.totalTV = finder.castView(view, R.id.totalTV, "field 'totalTV'");
    view = finder.findRequiredView(source, R.id.downTimeTV, "field 'downTimeTV'");
    target.downTimeTV = finder.castView(view, R.id.downTimeTV, "field 'downTimeTV'");
    view = finder.findRequiredView(source, R.id.openIV, "field 'openIV'");
    target.openIV = finder.castView(view, R.id.openIV, "field 'openIV'");
    view = finder.findRequiredView(source, R.id.delIV, "field 'delIV'");
    target.delIV = finder.castView(view, R.id.delIV, "field 'delIV'");
    // The field downItemLogo is bound from the layout id templetLogo, not from an id that matches
    // its name. If either is renamed, this pairing and the @Bind in the holder must change
    // together.
    view = finder.findRequiredView(source, R.id.templetLogo, "field 'downItemLogo'");
    target.downItemLogo = finder.castView(view, R.id.templetLogo, "field 'downItemLogo'");
  }

  /**
   * The fields are nulled in the same set that bind assigned, so adding a field means adding it in
   * both places.
   */
  @Override public void unbind(T target) {
    target.nameTV = null;
    target.totalTV = null;
    target.downTimeTV = null;
    target.openIV = null;
    target.delIV = null;
    target.downItemLogo = null;
  }
}
