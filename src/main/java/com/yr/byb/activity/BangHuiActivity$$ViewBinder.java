/*
 * Looks up each view field of BangHuiActivity by its layout id and stores it on the activity, and
 * later clears them all again. bind pairs findRequiredView with castView for each field. In
 * ButterKnife, findRequiredView throws when the id is absent from the inflated layout, and
 * castView converts the view to the field's declared type. unbind sets the same twelve fields back
 * to null.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class BangHuiActivity$$ViewBinder<T extends BangHuiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text argument names the target field and appears in the error raised when a view is
   * missing or has the wrong type. A single failed lookup therefore stops binding before any later
   * field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each pair of lines must use the same id for
    // the cast to match the view just found.
    view = finder.findRequiredView(source, R.id.home_lay, "field 'homeLay'");
    target.homeLay = finder.castView(view, R.id.home_lay, "field 'homeLay'");
    view = finder.findRequiredView(source, R.id.bh_lay, "field 'bhLay'");
    target.bhLay = finder.castView(view, R.id.bh_lay, "field 'bhLay'");
    view = finder.findRequiredView(source, R.id.information_lay, "field 'informationLay'");
    target.informationLay = finder.castView(view, R.id.information_lay, "field 'informationLay'");
    view = finder.findRequiredView(source, R.id.message_lay, "field 'messageLay'");
    target.messageLay = finder.castView(view, R.id.message_lay, "field 'messageLay'");
    view = finder.findRequiredView(source, R.id.our_lay, "field 'ourLay'");
    target.ourLay = finder.castView(view, R.id.our_lay, "field 'ourLay'");
    view = finder.findRequiredView(source, R.id.home_menu, "field 'homeMenu'");
    target.homeMenu = finder.castView(view, R.id.home_menu, "field 'homeMenu'");
    view = finder.findRequiredView(source, R.id.bh_menu, "field 'bhMenu'");
    target.bhMenu = finder.castView(view, R.id.bh_menu, "field 'bhMenu'");
    view = finder.findRequiredView(source, R.id.information_menu, "field 'informationMenu'");
    target.informationMenu = finder.castView(view, R.id.information_menu, "field 'informationMenu'");
    view = finder.findRequiredView(source, R.id.message_menu, "field 'messageMenu'");
    target.messageMenu = finder.castView(view, R.id.message_menu, "field 'messageMenu'");
    view = finder.findRequiredView(source, R.id.our_menu, "field 'ourMenu'");
    target.ourMenu = finder.castView(view, R.id.our_menu, "field 'ourMenu'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
    // The id bh_recycler_view feeds a field with a different name, banghuiRecyclerView. Renaming
    // either side means changing both this pair and the field's Bind annotation.
    view = finder.findRequiredView(source, R.id.bh_recycler_view, "field 'banghuiRecyclerView'");
    target.banghuiRecyclerView = finder.castView(view, R.id.bh_recycler_view, "field 'banghuiRecyclerView'");
  }

  /**
   * Dropping these references lets the activity's views be collected; any read of these fields
   * after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.homeLay = null;
    target.bhLay = null;
    target.informationLay = null;
    target.messageLay = null;
    target.ourLay = null;
    target.homeMenu = null;
    target.bhMenu = null;
    target.informationMenu = null;
    target.messageMenu = null;
    target.ourMenu = null;
    target.loadingIv = null;
    target.banghuiRecyclerView = null;
  }
}
