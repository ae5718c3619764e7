/*
 * Connects a ContentDetail1Activity to the views of its inflated layout. bind looks up each
 * required view by resource id through the Finder and casts it into the matching public field of
 * the target. For onlyDownLay, favIV, likeIV and shareIV it also attaches a click listener that
 * forwards to the target's handler. unbind clears the same fields again. bind needs the layout to
 * be in place already, because a view that cannot be found makes findRequiredView fail. The
 * description strings only label the field or method in the error the Finder raises.
 */
package com.yr.byb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yr.byb.R;
import com.yr.byb.core.view.htmltext.HtmlTextView;

/**
 * Generic over T, so the same binder also fills the fields of a subclass of the activity.
 */
public class ContentDetail1Activity$$ViewBinder<T extends com.yr.byb.activity.ContentDetail1Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; the activity passes itself through
   * ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    view = finder.findRequiredView(source, R.id.detailPart1Line, "field 'detailPart1Line'");
    target.detailPart1Line = finder.castView(view, R.id.detailPart1Line, "field 'detailPart1Line'");
    view = finder.findRequiredView(source, R.id.detailPart2Line, "field 'detailPart2Line'");
    target.detailPart2Line = finder.castView(view, R.id.detailPart2Line, "field 'detailPart2Line'");
    // The description names both the field and the method because this view gets a field and a
    // click handler; if it is missing, the whole bind fails before the later fields are set.
    view = finder.findRequiredView(source, R.id.onlyDownLay, "field 'onlyDownLay' and method 'onDownClick'");
    target.onlyDownLay = finder.castView(view, R.id.onlyDownLay, "field 'onlyDownLay'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not call onDownClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, passed unchanged to the handler.
          target.onDownClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.freeIV, "field 'freeIV'");
    target.freeIV = finder.castView(view, R.id.freeIV, "field 'freeIV'");
    view = finder.findRequiredView(source, R.id.dosIV, "field 'dosIV'");
    target.dosIV = finder.castView(view, R.id.dosIV, "field 'dosIV'");
    view = finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'");
    target.priceTV = finder.castView(view, R.id.priceTV, "field 'priceTV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.viewCountTV, "field 'viewCountTV'");
    target.viewCountTV = finder.castView(view, R.id.viewCountTV, "field 'viewCountTV'");
    view = finder.findRequiredView(source, R.id.likeCountTV, "field 'likeCountTV'");
    target.likeCountTV = finder.castView(view, R.id.likeCountTV, "field 'likeCountTV'");
    view = finder.findRequiredView(source, R.id.contentDetailTV, "field 'contentDetailTV'");
    target.contentDetailTV = finder.castView(view, R.id.contentDetailTV, "field 'contentDetailTV'");
    view = finder.findRequiredView(source, R.id.contentPic, "field 'contentPic'");
    target.contentPic = finder.castView(view, R.id.contentPic, "field 'contentPic'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.favIV, "field 'favIV' and method 'onCollectClick'");
    target.favIV = finder.castView(view, R.id.favIV, "field 'favIV'");
    // Same wiring as the download layout: the favourite icon's clicks go to onCollectClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCollectClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.likeIV, "field 'likeIV' and method 'onLikeClick'");
    target.likeIV = finder.castView(view, R.id.likeIV, "field 'likeIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLikeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.numProgressTV2, "field 'numProgressTV2'");
    target.numProgressTV2 = finder.castView(view, R.id.numProgressTV2, "field 'numProgressTV2'");
    view = finder.findRequiredView(source, R.id.downStatusTV, "field 'downStatusTV'");
    target.downStatusTV = finder.castView(view, R.id.downStatusTV, "field 'downStatusTV'");
    view = finder.findRequiredView(source, R.id.fileSizeTV, "field 'fileSizeTV'");
    target.fileSizeTV = finder.castView(view, R.id.fileSizeTV, "field 'fileSizeTV'");
    view = finder.findRequiredView(source, R.id.shareIV, "field 'shareIV' and method 'shareContent'");
    target.shareIV = finder.castView(view, R.id.shareIV, "field 'shareIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // shareContent takes no arguments, so the clicked view is dropped here.
          target.shareContent();
        }
      });
  }

  /**
   * Only nulls the fields; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.loadingIv = null;
    target.detailPart1Line = null;
    target.detailPart2Line = null;
    target.onlyDownLay = null;
    target.freeIV = null;
    target.dosIV = null;
    target.priceTV = null;
    target.nameTV = null;
    target.viewCountTV = null;
    target.likeCountTV = null;
    target.contentDetailTV = null;
    target.contentPic = null;
    target.backIV = null;
    target.favIV = null;
    target.likeIV = null;
    target.numProgressTV2 = null;
    target.downStatusTV = null;
    target.fileSizeTV = null;
    target.shareIV = null;
  }
}
