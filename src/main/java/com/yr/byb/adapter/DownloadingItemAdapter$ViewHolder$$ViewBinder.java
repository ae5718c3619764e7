/*
 * Finds the logo, the name and the start button of an in-progress download row and sets them on a
 * DownloadingItemAdapter.ViewHolder. unbind sets all three back to null.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class DownloadingItemAdapter$ViewHolder$$ViewBinder<T extends DownloadingItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logoIV, "field 'logoIV'");
    target.logoIV = finder.castView(view, R.id.logoIV, "field 'logoIV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    // castView checks the type here, so the view with id startBtn in the layout must be a Button.
    view = finder.findRequiredView(source, R.id.startBtn, "field 'startBtn'");
    target.startBtn = finder.castView(view, R.id.startBtn, "field 'startBtn'");
  }

  @Override public void unbind(T target) {
    target.logoIV = null;
    target.nameTV = null;
    target.startBtn = null;
  }
}
