/*
 * Finds the three views of a chapter row inside a source view and stores them on a
 * CourseZhangJieItemAdapter.ViewHolder. unbind sets them back to null. The Finder does each lookup
 * and cast, and each quoted string names the field for the error message.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;

public class CourseZhangJieItemAdapter$ViewHolder$$ViewBinder<T extends CourseZhangJieItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view has the
    // wrong type, so a finished bind leaves no field null.
    view = finder.findRequiredView(source, R.id.zj_parent_layout, "field 'zjParentLayout'");
    target.zjParentLayout = finder.castView(view, R.id.zj_parent_layout, "field 'zjParentLayout'");
    view = finder.findRequiredView(source, R.id.pointNameTV, "field 'pointNameTV'");
    target.pointNameTV = finder.castView(view, R.id.pointNameTV, "field 'pointNameTV'");
    view = finder.findRequiredView(source, R.id.pointTimeTV, "field 'pointTimeTV'");
    target.pointTimeTV = finder.castView(view, R.id.pointTimeTV, "field 'pointTimeTV'");
  }

  @Override public void unbind(T target) {
    target.zjParentLayout = null;
    target.pointNameTV = null;
    target.pointTimeTV = null;
  }
}
