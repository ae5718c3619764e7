/*
 * Wires the detail screen's layout into its activity. bind looks up each required view in source
 * by resource id and casts it into the matching public field of target. For six views it also
 * attaches a click listener that calls back into target. bind has to run after the layout is set
 * so every lookup can succeed, and unbind clears the same sixteen fields so the activity stops
 * holding the views.
 */
package com.yr.byb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yr.byb.R;

public class ContentDetailActivity$$ViewBinder<T extends com.yr.byb.activity.ContentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, so a lookup always comes before the cast and the
   * listener that use it. findRequiredView fails with the quoted description if an id is absent
   * from source, so a layout missing any of these ids stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.downCountTV, "field 'downCountTV'");
    target.downCountTV = finder.castView(view, R.id.downCountTV, "field 'downCountTV'");
    view = finder.findRequiredView(source, R.id.viewCountTV, "field 'viewCountTV'");
    target.viewCountTV = finder.castView(view, R.id.viewCountTV, "field 'viewCountTV'");
    view = finder.findRequiredView(source, R.id.thesisDesTV, "field 'thesisDesTV'");
    target.thesisDesTV = finder.castView(view, R.id.thesisDesTV, "field 'thesisDesTV'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    // The description names both the field and the click method, so a failure message points at
    // either use of favIV.
    view = finder.findRequiredView(source, R.id.favIV, "field 'favIV' and method 'onCollectClick'");
    target.favIV = finder.castView(view, R.id.favIV, "field 'favIV'");
    // DebouncingOnClickListener swallows a click that follows another too quickly, so rapid taps
    // on favIV reach onCollectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCollectClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.likeIV, "field 'likeIV' and method 'onLikeClick'");
    target.likeIV = finder.castView(view, R.id.likeIV, "field 'likeIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLikeClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.onlyDownLay, "field 'onlyDownLay' and method 'onDownClick'");
    target.onlyDownLay = finder.castView(view, R.id.onlyDownLay, "field 'onlyDownLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onDownClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomBarLay, "field 'bottomBarLay'");
    target.bottomBarLay = finder.castView(view, R.id.bottomBarLay, "field 'bottomBarLay'");
    view = finder.findRequiredView(source, R.id.contentRLay, "field 'contentRLay'");
    target.contentRLay = finder.castView(view, R.id.contentRLay, "field 'contentRLay'");
    view = finder.findRequiredView(source, R.id.downStatusTV, "field 'downStatusTV'");
    target.downStatusTV = finder.castView(view, R.id.downStatusTV, "field 'downStatusTV'");
    view = finder.findRequiredView(source, R.id.downTV, "field 'downTV' and method 'onDown1Click'");
    target.downTV = finder.castView(view, R.id.downTV, "field 'downTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onDown1Click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fileSizeTV, "field 'fileSizeTV'");
    target.fileSizeTV = finder.castView(view, R.id.fileSizeTV, "field 'fileSizeTV'");
    view = finder.findRequiredView(source, R.id.shareIV, "field 'shareIV' and method 'shareContent'");
    target.shareIV = finder.castView(view, R.id.shareIV, "field 'shareIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // shareContent takes no argument, so the clicked view is not passed on.
        target.shareContent();
      }
    });
    view = finder.findRequiredView(source, R.id.numProgressTV1, "field 'numProgressTV1'");
    target.numProgressTV1 = finder.castView(view, R.id.numProgressTV1, "field 'numProgressTV1'");
    view = finder.findRequiredView(source, R.id.numProgressTV2, "field 'numProgressTV2'");
    target.numProgressTV2 = finder.castView(view, R.id.numProgressTV2, "field 'numProgressTV2'");
    // viewTV only gets a listener and no field holds it, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.viewTV, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  /**
   * Only the fields are nulled here. The listeners stay attached to the views and still call
   * target if a view is clicked.
   */
  @Override public void unbind(T target) {
    target.titleTV = null;
    target.downCountTV = null;
    target.viewCountTV = null;
    target.thesisDesTV = null;
    target.backIV = null;
    target.favIV = null;
    target.likeIV = null;
    target.onlyDownLay = null;
    target.bottomBarLay = null;
    target.contentRLay = null;
    target.downStatusTV = null;
    target.downTV = null;
    target.fileSizeTV = null;
    target.shareIV = null;
    target.numProgressTV1 = null;
    target.numProgressTV2 = null;
  }
}
