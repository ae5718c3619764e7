/*
 * Binds the feedback screen's text field, submit button and back icon to the activity and attaches
 * click listeners that call submitFeedBack and back. DebouncingOnClickListener suppresses repeated
 * clicks that arrive in quick succession, so a fast double tap runs the method once. unbind clears
 * the three fields but leaves the listeners on the views.
 */
package com.yr.byb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yr.byb.R;

public class FeedBackActivity$$ViewBinder<T extends com.yr.byb.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedbackET, "field 'feedbackET'");
    target.feedbackET = finder.castView(view, R.id.feedbackET, "field 'feedbackET'");
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'submitFeedBack'");
    target.subBtn = finder.castView(view, R.id.subBtn, "field 'subBtn'");
    // view still holds the submit button at this point, so the listener must be set before view is
    // reused for backIV.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.submitFeedBack();
          }
        });
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'back'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.back();
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.feedbackET = null;
    target.subBtn = null;
    target.backIV = null;
  }
}
