/*
 * Connects the eight view fields of a CourseItemAdapter.ViewHolder to the views of a course row
 * through ButterKnife's Finder. unbind sets them back to null. Each step looks a view up by
 * resource id in the source view, then casts it to the type declared on the holder.
 */
package com.yr.byb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class CourseItemAdapter$ViewHolder$$ViewBinder<T extends CourseItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field if an id is missing, so item_course_list
    // must hold all eight ids. A view of the wrong type fails at castView instead.
    view = finder.findRequiredView(source, R.id.course_parent_layout, "field 'courseParentLayout'");
    target.courseParentLayout = finder.castView(view, R.id.course_parent_layout, "field 'courseParentLayout'");
    view = finder.findRequiredView(source, R.id.playTV, "field 'playTV'");
    target.playTV = finder.castView(view, R.id.playTV, "field 'playTV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.courseNameTV, "field 'courseNameTV'");
    target.courseNameTV = finder.castView(view, R.id.courseNameTV, "field 'courseNameTV'");
    view = finder.findRequiredView(source, R.id.courseLogo, "field 'courseLogo'");
    target.courseLogo = finder.castView(view, R.id.courseLogo, "field 'courseLogo'");
    view = finder.findRequiredView(source, R.id.moneyIV, "field 'moneyIV'");
    target.moneyIV = finder.castView(view, R.id.moneyIV, "field 'moneyIV'");
    view = finder.findRequiredView(source, R.id.freeIV, "field 'freeIV'");
    target.freeIV = finder.castView(view, R.id.freeIV, "field 'freeIV'");
    view = finder.findRequiredView(source, R.id.rupdatingIV, "field 'rupdatingIV'");
    target.rupdatingIV = finder.castView(view, R.id.rupdatingIV, "field 'rupdatingIV'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder's view fields are null, so it must be bound again before it can show a
    // course.
    target.courseParentLayout = null;
    target.playTV = null;
    target.priceTV = null;
    target.courseNameTV = null;
    target.courseLogo = null;
    target.moneyIV = null;
    target.freeIV = null;
    target.rupdatingIV = null;
  }
}
