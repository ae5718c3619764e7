/*
 * Finds a course row's cover image and name text and stores them on a
 * HotVedioItemAdapter.ViewHolder. unbind sets both back to null.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class HotVedioItemAdapter$ViewHolder$$ViewBinder<T extends HotVedioItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView.
    view = finder.findRequiredView(source, R.id.vedioIv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.vedioIv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.courseNameTV, "field 'courseNameTV'");
    target.courseNameTV = finder.castView(view, R.id.courseNameTV, "field 'courseNameTV'");
  }

  @Override public void unbind(T target) {
    target.vedioIv = null;
    target.courseNameTV = null;
  }
}
