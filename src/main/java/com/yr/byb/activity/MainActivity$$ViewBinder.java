/*
 * Wires MainActivity's view fields and click handlers to the views of an inflated layout, and
 * clears those fields again. bind works through a fixed list of ids. For each id it finds the view
 * under source through the finder, casts it to the field's declared type and stores it on the
 * target. For the six refresh rows and "more" links it also attaches a click listener that calls
 * the matching method on the target. Most views come in groups of four slots, which MainActivity
 * later gathers into arrays by index. unbind nulls each field that bind set, so it belongs after a
 * bind on the same target.
 */
package com.yr.byb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yr.byb.R;

/**
 * Implements ButterKnife.ViewBinder for MainActivity or any subtype T, which is how
 * ButterKnife.bind(this) in MainActivity reaches this code. The class keeps no state of its own;
 * every reference it makes is stored on the target.
 */
public class MainActivity$$ViewBinder<T extends com.yr.byb.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder says how to search it.
   * findRequiredView throws when the id is absent, and the quoted description goes into the
   * message. castView throws in the same way when the view is not of the field's type. A throw
   * stops bind partway, leaving earlier fields set and later ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. After each find it holds the view just
    // found, and the later setOnClickListener calls rely on that.
    View view;
    // Bottom navigation bar: first the five tappable layouts, then the five menu icons.
    // MainActivity sets its own click listener on the layouts.
    view = finder.findRequiredView(source, R.id.home_lay, "field 'homeLay'");
    target.homeLay = finder.castView(view, R.id.home_lay, "field 'homeLay'");
    // Like the other bar layouts, bhLay is cast to the LinearLayout type declared on its field; a
    // different view type for this id throws here.
    view = finder.findRequiredView(source, R.id.bh_lay, "field 'bhLay'");
    target.bhLay = finder.castView(view, R.id.bh_lay, "field 'bhLay'");
    view = finder.findRequiredView(source, R.id.information_lay, "field 'informationLay'");
    target.informationLay = finder.castView(view, R.id.information_lay, "field 'informationLay'");
    view = finder.findRequiredView(source, R.id.message_lay, "field 'messageLay'");
    target.messageLay = finder.castView(view, R.id.message_lay, "field 'messageLay'");
    view = finder.findRequiredView(source, R.id.our_lay, "field 'ourLay'");
    target.ourLay = finder.castView(view, R.id.our_lay, "field 'ourLay'");
    // The menu icons get no listener here; MainActivity only changes the image of homeMenu.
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
    // Course cards use four slots: no suffix, then 1, 2 and 3. The same index across courseLay,
    // courseIv, courseNameTV, courseMoneyTV, playTV and the free, dos and rupdating badges belongs
    // to one card. A fifth card would need a new id in every one of these groups.
    view = finder.findRequiredView(source, R.id.courseLay, "field 'courseLay'");
    target.courseLay = finder.castView(view, R.id.courseLay, "field 'courseLay'");
    view = finder.findRequiredView(source, R.id.courseLay1, "field 'courseLay1'");
    target.courseLay1 = finder.castView(view, R.id.courseLay1, "field 'courseLay1'");
    view = finder.findRequiredView(source, R.id.courseLay2, "field 'courseLay2'");
    target.courseLay2 = finder.castView(view, R.id.courseLay2, "field 'courseLay2'");
    view = finder.findRequiredView(source, R.id.courseLay3, "field 'courseLay3'");
    target.courseLay3 = finder.castView(view, R.id.courseLay3, "field 'courseLay3'");
    // Cover image of each course slot, cast to the RoundedImageView type declared on the field.
    view = finder.findRequiredView(source, R.id.courseIv, "field 'courseIv'");
    target.courseIv = finder.castView(view, R.id.courseIv, "field 'courseIv'");
    view = finder.findRequiredView(source, R.id.courseIv1, "field 'courseIv1'");
    target.courseIv1 = finder.castView(view, R.id.courseIv1, "field 'courseIv1'");
    view = finder.findRequiredView(source, R.id.courseIv2, "field 'courseIv2'");
    target.courseIv2 = finder.castView(view, R.id.courseIv2, "field 'courseIv2'");
    view = finder.findRequiredView(source, R.id.courseIv3, "field 'courseIv3'");
    target.courseIv3 = finder.castView(view, R.id.courseIv3, "field 'courseIv3'");
    // Course title per slot, filled from the course name.
    view = finder.findRequiredView(source, R.id.courseNameTV, "field 'courseNameTV'");
    target.courseNameTV = finder.castView(view, R.id.courseNameTV, "field 'courseNameTV'");
    view = finder.findRequiredView(source, R.id.courseNameTV1, "field 'courseNameTV1'");
    target.courseNameTV1 = finder.castView(view, R.id.courseNameTV1, "field 'courseNameTV1'");
    view = finder.findRequiredView(source, R.id.courseNameTV2, "field 'courseNameTV2'");
    target.courseNameTV2 = finder.castView(view, R.id.courseNameTV2, "field 'courseNameTV2'");
    view = finder.findRequiredView(source, R.id.courseNameTV3, "field 'courseNameTV3'");
    target.courseNameTV3 = finder.castView(view, R.id.courseNameTV3, "field 'courseNameTV3'");
    // Price text per course slot; MainActivity hides it for courses whose price is 0.
    view = finder.findRequiredView(source, R.id.courseMoneyTV, "field 'courseMoneyTV'");
    target.courseMoneyTV = finder.castView(view, R.id.courseMoneyTV, "field 'courseMoneyTV'");
    view = finder.findRequiredView(source, R.id.courseMoneyTV1, "field 'courseMoneyTV1'");
    target.courseMoneyTV1 = finder.castView(view, R.id.courseMoneyTV1, "field 'courseMoneyTV1'");
    view = finder.findRequiredView(source, R.id.courseMoneyTV2, "field 'courseMoneyTV2'");
    target.courseMoneyTV2 = finder.castView(view, R.id.courseMoneyTV2, "field 'courseMoneyTV2'");
    view = finder.findRequiredView(source, R.id.courseMoneyTV3, "field 'courseMoneyTV3'");
    target.courseMoneyTV3 = finder.castView(view, R.id.courseMoneyTV3, "field 'courseMoneyTV3'");
    // playTV per course slot receives the course's page view count.
    view = finder.findRequiredView(source, R.id.playTV, "field 'playTV'");
    target.playTV = finder.castView(view, R.id.playTV, "field 'playTV'");
    view = finder.findRequiredView(source, R.id.playTV1, "field 'playTV1'");
    target.playTV1 = finder.castView(view, R.id.playTV1, "field 'playTV1'");
    view = finder.findRequiredView(source, R.id.playTV2, "field 'playTV2'");
    target.playTV2 = finder.castView(view, R.id.playTV2, "field 'playTV2'");
    view = finder.findRequiredView(source, R.id.playTV3, "field 'playTV3'");
    target.playTV3 = finder.castView(view, R.id.playTV3, "field 'playTV3'");
    // Product cards, again four slots. Each clickable layout pairs with the name, down and view
    // text views of the same index below.
    view = finder.findRequiredView(source, R.id.productClickLay, "field 'productClickLay'");
    target.productClickLay = finder.castView(view, R.id.productClickLay, "field 'productClickLay'");
    view = finder.findRequiredView(source, R.id.productClickLay1, "field 'productClickLay1'");
    target.productClickLay1 = finder.castView(view, R.id.productClickLay1, "field 'productClickLay1'");
    view = finder.findRequiredView(source, R.id.productClickLay2, "field 'productClickLay2'");
    target.productClickLay2 = finder.castView(view, R.id.productClickLay2, "field 'productClickLay2'");
    view = finder.findRequiredView(source, R.id.productClickLay3, "field 'productClickLay3'");
    target.productClickLay3 = finder.castView(view, R.id.productClickLay3, "field 'productClickLay3'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'productNameTV'");
    target.productNameTV = finder.castView(view, R.id.productNameTV, "field 'productNameTV'");
    view = finder.findRequiredView(source, R.id.productNameTV1, "field 'productNameTV1'");
    target.productNameTV1 = finder.castView(view, R.id.productNameTV1, "field 'productNameTV1'");
    view = finder.findRequiredView(source, R.id.productNameTV2, "field 'productNameTV2'");
    target.productNameTV2 = finder.castView(view, R.id.productNameTV2, "field 'productNameTV2'");
    view = finder.findRequiredView(source, R.id.productNameTV3, "field 'productNameTV3'");
    target.productNameTV3 = finder.castView(view, R.id.productNameTV3, "field 'productNameTV3'");
    // Download count text per product slot.
    view = finder.findRequiredView(source, R.id.productDownTV, "field 'productDownTV'");
    target.productDownTV = finder.castView(view, R.id.productDownTV, "field 'productDownTV'");
    view = finder.findRequiredView(source, R.id.productDownTV1, "field 'productDownTV1'");
    target.productDownTV1 = finder.castView(view, R.id.productDownTV1, "field 'productDownTV1'");
    view = finder.findRequiredView(source, R.id.productDownTV2, "field 'productDownTV2'");
    target.productDownTV2 = finder.castView(view, R.id.productDownTV2, "field 'productDownTV2'");
    view = finder.findRequiredView(source, R.id.productDownTV3, "field 'productDownTV3'");
    target.productDownTV3 = finder.castView(view, R.id.productDownTV3, "field 'productDownTV3'");
    // Page view count text per product slot.
    view = finder.findRequiredView(source, R.id.productViewTV, "field 'productViewTV'");
    target.productViewTV = finder.castView(view, R.id.productViewTV, "field 'productViewTV'");
    view = finder.findRequiredView(source, R.id.productViewTV1, "field 'productViewTV1'");
    target.productViewTV1 = finder.castView(view, R.id.productViewTV1, "field 'productViewTV1'");
    view = finder.findRequiredView(source, R.id.productViewTV2, "field 'productViewTV2'");
    target.productViewTV2 = finder.castView(view, R.id.productViewTV2, "field 'productViewTV2'");
    view = finder.findRequiredView(source, R.id.productViewTV3, "field 'productViewTV3'");
    target.productViewTV3 = finder.castView(view, R.id.productViewTV3, "field 'productViewTV3'");
    // Templet cards follow the same four-slot pattern as the products.
    view = finder.findRequiredView(source, R.id.templetClickLay, "field 'templetClickLay'");
    target.templetClickLay = finder.castView(view, R.id.templetClickLay, "field 'templetClickLay'");
    view = finder.findRequiredView(source, R.id.templetClickLay1, "field 'templetClickLay1'");
    target.templetClickLay1 = finder.castView(view, R.id.templetClickLay1, "field 'templetClickLay1'");
    view = finder.findRequiredView(source, R.id.templetClickLay2, "field 'templetClickLay2'");
    target.templetClickLay2 = finder.castView(view, R.id.templetClickLay2, "field 'templetClickLay2'");
    view = finder.findRequiredView(source, R.id.templetClickLay3, "field 'templetClickLay3'");
    target.templetClickLay3 = finder.castView(view, R.id.templetClickLay3, "field 'templetClickLay3'");
    // Templet title per slot.
    view = finder.findRequiredView(source, R.id.templetNameTV, "field 'templetNameTV'");
    target.templetNameTV = finder.castView(view, R.id.templetNameTV, "field 'templetNameTV'");
    view = finder.findRequiredView(source, R.id.templetNameTV1, "field 'templetNameTV1'");
    target.templetNameTV1 = finder.castView(view, R.id.templetNameTV1, "field 'templetNameTV1'");
    view = finder.findRequiredView(source, R.id.templetNameTV2, "field 'templetNameTV2'");
    target.templetNameTV2 = finder.castView(view, R.id.templetNameTV2, "field 'templetNameTV2'");
    view = finder.findRequiredView(source, R.id.templetNameTV3, "field 'templetNameTV3'");
    target.templetNameTV3 = finder.castView(view, R.id.templetNameTV3, "field 'templetNameTV3'");
    // Templet download count per slot.
    view = finder.findRequiredView(source, R.id.templetDownTV, "field 'templetDownTV'");
    target.templetDownTV = finder.castView(view, R.id.templetDownTV, "field 'templetDownTV'");
    view = finder.findRequiredView(source, R.id.templetDownTV1, "field 'templetDownTV1'");
    target.templetDownTV1 = finder.castView(view, R.id.templetDownTV1, "field 'templetDownTV1'");
    view = finder.findRequiredView(source, R.id.templetDownTV2, "field 'templetDownTV2'");
    target.templetDownTV2 = finder.castView(view, R.id.templetDownTV2, "field 'templetDownTV2'");
    view = finder.findRequiredView(source, R.id.templetDownTV3, "field 'templetDownTV3'");
    target.templetDownTV3 = finder.castView(view, R.id.templetDownTV3, "field 'templetDownTV3'");
    // Templet page view count per slot.
    view = finder.findRequiredView(source, R.id.templetViewTV, "field 'templetViewTV'");
    target.templetViewTV = finder.castView(view, R.id.templetViewTV, "field 'templetViewTV'");
    view = finder.findRequiredView(source, R.id.templetViewTV1, "field 'templetViewTV1'");
    target.templetViewTV1 = finder.castView(view, R.id.templetViewTV1, "field 'templetViewTV1'");
    view = finder.findRequiredView(source, R.id.templetViewTV2, "field 'templetViewTV2'");
    target.templetViewTV2 = finder.castView(view, R.id.templetViewTV2, "field 'templetViewTV2'");
    view = finder.findRequiredView(source, R.id.templetViewTV3, "field 'templetViewTV3'");
    target.templetViewTV3 = finder.castView(view, R.id.templetViewTV3, "field 'templetViewTV3'");
    // This is the first view bound to both a field and a method. The description names both, so a
    // failed lookup reports either binding.
    view = finder.findRequiredView(source, R.id.refreshLay1, "field 'refreshLay1' and method 'onRefreshLay1'");
    target.refreshLay1 = finder.castView(view, R.id.refreshLay1, "field 'refreshLay1'");
    // The listener goes on view, which still holds refreshLay1 at this point. Placing another
    // lookup between the find and this call would attach the listener to the wrong view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
      // with the previous click. This applies across all such listeners, not per view.
      @Override public void doClick(View p0) {
        // target is the final parameter captured by the listener, so the click goes to the same
        // instance that was passed to bind.
        target.onRefreshLay1();
      }
    });
    // Second refresh row, wired like the first but calling onRefreshLay2.
    view = finder.findRequiredView(source, R.id.refreshLay2, "field 'refreshLay2' and method 'onRefreshLay2'");
    target.refreshLay2 = finder.castView(view, R.id.refreshLay2, "field 'refreshLay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefreshLay2();
      }
    });
    // Third refresh row, calling onRefreshLay3.
    view = finder.findRequiredView(source, R.id.refreshLay3, "field 'refreshLay3' and method 'onRefreshLay3'");
    target.refreshLay3 = finder.castView(view, R.id.refreshLay3, "field 'refreshLay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefreshLay3();
      }
    });
    // Spinner icons of the three refresh rows. They are bound as plain fields because MainActivity
    // only starts and clears animations on them.
    view = finder.findRequiredView(source, R.id.refreshIV1, "field 'refreshIV1'");
    target.refreshIV1 = finder.castView(view, R.id.refreshIV1, "field 'refreshIV1'");
    view = finder.findRequiredView(source, R.id.refreshIV2, "field 'refreshIV2'");
    target.refreshIV2 = finder.castView(view, R.id.refreshIV2, "field 'refreshIV2'");
    view = finder.findRequiredView(source, R.id.refreshIV3, "field 'refreshIV3'");
    target.refreshIV3 = finder.castView(view, R.id.refreshIV3, "field 'refreshIV3'");
    // The three "more" links. Each follows the same find, cast and listen order as the refresh
    // rows, with its own handler.
    view = finder.findRequiredView(source, R.id.more1TV, "field 'more1TV' and method 'onMore1TVClicked'");
    target.more1TV = finder.castView(view, R.id.more1TV, "field 'more1TV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore1TVClicked();
      }
    });
    // Second link, calling onMore2TVClicked.
    view = finder.findRequiredView(source, R.id.more2TV, "field 'more2TV' and method 'onMore2TVClicked'");
    target.more2TV = finder.castView(view, R.id.more2TV, "field 'more2TV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore2TVClicked();
      }
    });
    // Third link, calling onMore3TVClicked.
    view = finder.findRequiredView(source, R.id.more3TV, "field 'more3TV' and method 'onMore3TVClicked'");
    target.more3TV = finder.castView(view, R.id.more3TV, "field 'more3TV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore3TVClicked();
      }
    });
    // Banner pair: advNetImageView takes image URLs, and the view with id advImageView takes local
    // drawables. MainActivity makes one or the other visible.
    view = finder.findRequiredView(source, R.id.advNetImageView, "field 'advNetImageView'");
    target.advNetImageView = finder.castView(view, R.id.advNetImageView, "field 'advNetImageView'");
    // The id advImageView differs from the field name indicatorView. The description quotes the
    // field, so an error for this id reports 'indicatorView'.
    view = finder.findRequiredView(source, R.id.advImageView, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.advImageView, "field 'indicatorView'");
    // Free badge per course slot, index-aligned with the cards above.
    view = finder.findRequiredView(source, R.id.freeIV, "field 'freeIV'");
    target.freeIV = finder.castView(view, R.id.freeIV, "field 'freeIV'");
    view = finder.findRequiredView(source, R.id.freeIV1, "field 'freeIV1'");
    target.freeIV1 = finder.castView(view, R.id.freeIV1, "field 'freeIV1'");
    view = finder.findRequiredView(source, R.id.freeIV2, "field 'freeIV2'");
    target.freeIV2 = finder.castView(view, R.id.freeIV2, "field 'freeIV2'");
    view = finder.findRequiredView(source, R.id.freeIV3, "field 'freeIV3'");
    target.freeIV3 = finder.castView(view, R.id.freeIV3, "field 'freeIV3'");
    // MainActivity shows the dosIV badges instead of the free badge on courses whose price is not
    // 0.
    view = finder.findRequiredView(source, R.id.dosIV, "field 'dosIV'");
    target.dosIV = finder.castView(view, R.id.dosIV, "field 'dosIV'");
    view = finder.findRequiredView(source, R.id.dosIV1, "field 'dosIV1'");
    target.dosIV1 = finder.castView(view, R.id.dosIV1, "field 'dosIV1'");
    view = finder.findRequiredView(source, R.id.dosIV2, "field 'dosIV2'");
    target.dosIV2 = finder.castView(view, R.id.dosIV2, "field 'dosIV2'");
    view = finder.findRequiredView(source, R.id.dosIV3, "field 'dosIV3'");
    target.dosIV3 = finder.castView(view, R.id.dosIV3, "field 'dosIV3'");
    // Updating badge per course slot; it is shown when the course state is 1.
    view = finder.findRequiredView(source, R.id.rupdatingIV, "field 'rupdatingIV'");
    target.rupdatingIV = finder.castView(view, R.id.rupdatingIV, "field 'rupdatingIV'");
    view = finder.findRequiredView(source, R.id.rupdatingIV1, "field 'rupdatingIV1'");
    target.rupdatingIV1 = finder.castView(view, R.id.rupdatingIV1, "field 'rupdatingIV1'");
    view = finder.findRequiredView(source, R.id.rupdatingIV2, "field 'rupdatingIV2'");
    target.rupdatingIV2 = finder.castView(view, R.id.rupdatingIV2, "field 'rupdatingIV2'");
    view = finder.findRequiredView(source, R.id.rupdatingIV3, "field 'rupdatingIV3'");
    target.rupdatingIV3 = finder.castView(view, R.id.rupdatingIV3, "field 'rupdatingIV3'");
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners stay set on the
   * views themselves; only the target's fields change.
   */
  @Override public void unbind(T target) {
    // Navigation fields first, mirroring the order used in bind.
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
    // Course slot fields, all four of each group.
    target.courseLay = null;
    target.courseLay1 = null;
    target.courseLay2 = null;
    target.courseLay3 = null;
    target.courseIv = null;
    target.courseIv1 = null;
    target.courseIv2 = null;
    target.courseIv3 = null;
    target.courseNameTV = null;
    target.courseNameTV1 = null;
    target.courseNameTV2 = null;
    target.courseNameTV3 = null;
    target.courseMoneyTV = null;
    target.courseMoneyTV1 = null;
    target.courseMoneyTV2 = null;
    target.courseMoneyTV3 = null;
    target.playTV = null;
    target.playTV1 = null;
    target.playTV2 = null;
    target.playTV3 = null;
    // Product slot fields.
    target.productClickLay = null;
    target.productClickLay1 = null;
    target.productClickLay2 = null;
    target.productClickLay3 = null;
    target.productNameTV = null;
    target.productNameTV1 = null;
    target.productNameTV2 = null;
    target.productNameTV3 = null;
    target.productDownTV = null;
    target.productDownTV1 = null;
    target.productDownTV2 = null;
    target.productDownTV3 = null;
    target.productViewTV = null;
    target.productViewTV1 = null;
    target.productViewTV2 = null;
    target.productViewTV3 = null;
    // Templet slot fields.
    target.templetClickLay = null;
    target.templetClickLay1 = null;
    target.templetClickLay2 = null;
    target.templetClickLay3 = null;
    target.templetNameTV = null;
    target.templetNameTV1 = null;
    target.templetNameTV2 = null;
    target.templetNameTV3 = null;
    target.templetDownTV = null;
    target.templetDownTV1 = null;
    target.templetDownTV2 = null;
    target.templetDownTV3 = null;
    target.templetViewTV = null;
    target.templetViewTV1 = null;
    target.templetViewTV2 = null;
    target.templetViewTV3 = null;
    // Refresh row fields; the listeners bind set on these views are not removed here.
    target.refreshLay1 = null;
    target.refreshLay2 = null;
    target.refreshLay3 = null;
    target.refreshIV1 = null;
    target.refreshIV2 = null;
    target.refreshIV3 = null;
    target.more1TV = null;
    target.more2TV = null;
    target.more3TV = null;
    // Both banner fields are cleared, including indicatorView, which was bound from the
    // advImageView id.
    target.advNetImageView = null;
    target.indicatorView = null;
    // Course badge fields, four per badge kind.
    target.freeIV = null;
    target.freeIV1 = null;
    target.freeIV2 = null;
    target.freeIV3 = null;
    target.dosIV = null;
    target.dosIV1 = null;
    target.dosIV2 = null;
    target.dosIV3 = null;
    // This is the last group; after it no field on the target refers to a view.
    target.rupdatingIV = null;
    target.rupdatingIV1 = null;
    target.rupdatingIV2 = null;
    target.rupdatingIV3 = null;
  }
}
