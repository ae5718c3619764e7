/*
 * Binds the information screen's sixteen views to the activity's fields. These are the five
 * navigation layouts with their five icons, the hot-search list, the course, product and templet
 * entries, the search box and the loading image. Each lookup is required, so a layout without one
 * of these ids stops binding with an error naming the field. No listeners are set here; the
 * activity attaches its own in initView.
 */
package com.yr.byb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class InformationMainActivity$$ViewBinder<T extends com.yr.byb.activity.InformationMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each lookup and cast passes a description naming the
    // field for its error message.
    View view;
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
    // The id hotlist_recycler_view fills the field hotSearchRecyclerView, so the layout id and the
    // field name differ.
    view = finder.findRequiredView(source, R.id.hotlist_recycler_view, "field 'hotSearchRecyclerView'");
    target.hotSearchRecyclerView = finder.castView(view, R.id.hotlist_recycler_view, "field 'hotSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.courseLay, "field 'courseLay'");
    target.courseLay = finder.castView(view, R.id.courseLay, "field 'courseLay'");
    view = finder.findRequiredView(source, R.id.productLay, "field 'productLay'");
    target.productLay = finder.castView(view, R.id.productLay, "field 'productLay'");
    view = finder.findRequiredView(source, R.id.templetLay, "field 'templetLay'");
    target.templetLay = finder.castView(view, R.id.templetLay, "field 'templetLay'");
    // searchEdit is declared as a TextView in the activity, so the view with this id must be a
    // TextView or a subclass, or the cast fails naming the field.
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same sixteen fields that bind sets; a field added to bind needs a matching line
    // here.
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
    target.hotSearchRecyclerView = null;
    target.courseLay = null;
    target.productLay = null;
    target.templetLay = null;
    target.searchEdit = null;
    target.loadingIv = null;
  }
}
