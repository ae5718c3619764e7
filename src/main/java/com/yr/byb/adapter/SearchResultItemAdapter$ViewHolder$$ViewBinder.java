/*
 * Looks up the five views of a search-result row by id, casts each into the
 * SearchResultItemAdapter holder field with the same role, and clears all five fields on unbind.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;

public class SearchResultItemAdapter$ViewHolder$$ViewBinder<T extends SearchResultItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container id course_parent_layout fills courseParentLayout, and the other ids match
    // their field names; findRequiredView throws, naming the field, if an id is absent.
    view = finder.findRequiredView(source, R.id.course_parent_layout, "field 'courseParentLayout'");
    target.courseParentLayout = finder.castView(view, R.id.course_parent_layout, "field 'courseParentLayout'");
    view = finder.findRequiredView(source, R.id.thesisNameTV, "field 'thesisNameTV'");
    target.thesisNameTV = finder.castView(view, R.id.thesisNameTV, "field 'thesisNameTV'");
    view = finder.findRequiredView(source, R.id.thesisDesTV, "field 'thesisDesTV'");
    target.thesisDesTV = finder.castView(view, R.id.thesisDesTV, "field 'thesisDesTV'");
    view = finder.findRequiredView(source, R.id.downCountTV, "field 'downCountTV'");
    target.downCountTV = finder.castView(view, R.id.downCountTV, "field 'downCountTV'");
    view = finder.findRequiredView(source, R.id.viewCountTV, "field 'viewCountTV'");
    target.viewCountTV = finder.castView(view, R.id.viewCountTV, "field 'viewCountTV'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.courseParentLayout = null;
    target.thesisNameTV = null;
    target.thesisDesTV = null;
    target.downCountTV = null;
    target.viewCountTV = null;
  }
}
