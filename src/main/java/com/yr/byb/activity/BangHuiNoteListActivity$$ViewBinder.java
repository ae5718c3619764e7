/*
 * Connects the view fields of BangHuiNoteListActivity to the views in its layout by id, and
 * disconnects them again. bind looks up each id in the source, casts the view to the field's type
 * and stores it on the target. It also installs a click listener on the back button that calls
 * onBackClicked. unbind sets every field that bind assigned back to null.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;
import com.yr.byb.R;

/**
 * Typed to BangHuiNoteListActivity and its subclasses so the public fields and onBackClicked can
 * be reached directly.
 */
public class BangHuiNoteListActivity$$ViewBinder<T extends com.yr.byb.activity.BangHuiNoteListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids throws during binding
   * rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message, to name the field when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.noteListRefLay, "field 'noteListRefLay'");
    target.noteListRefLay = finder.castView(view, R.id.noteListRefLay, "field 'noteListRefLay'");
    view = finder.findRequiredView(source, R.id.zdlist_recycler_view, "field 'zhidingRecyclerView'");
    target.zhidingRecyclerView = finder.castView(view, R.id.zdlist_recycler_view, "field 'zhidingRecyclerView'");
    view = finder.findRequiredView(source, R.id.notelist_recycler_view, "field 'noteListRecyclerView'");
    target.noteListRecyclerView = finder.castView(view, R.id.notelist_recycler_view, "field 'noteListRecyclerView'");
    view = finder.findRequiredView(source, R.id.obSView, "field 'obSView'");
    target.obSView = finder.castView(view, R.id.obSView, "field 'obSView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.memberIV, "field 'memberIV'");
    target.memberIV = finder.castView(view, R.id.memberIV, "field 'memberIV'");
    // The description names both the field and the method because this one view gets a field and a
    // click binding.
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onBackClicked'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.bhName, "field 'bhName'");
    target.bhName = finder.castView(view, R.id.bhName, "field 'bhName'");
    view = finder.findRequiredView(source, R.id.bhRIV, "field 'bhRIV'");
    target.bhRIV = finder.castView(view, R.id.bhRIV, "field 'bhRIV'");
    view = finder.findRequiredView(source, R.id.memberCountTV, "field 'memberCountTV'");
    target.memberCountTV = finder.castView(view, R.id.memberCountTV, "field 'memberCountTV'");
    view = finder.findRequiredView(source, R.id.noteCountTV, "field 'noteCountTV'");
    target.noteCountTV = finder.castView(view, R.id.noteCountTV, "field 'noteCountTV'");
    view = finder.findRequiredView(source, R.id.joinBhIV, "field 'joinBhIV'");
    target.joinBhIV = finder.castView(view, R.id.joinBhIV, "field 'joinBhIV'");
    view = finder.findRequiredView(source, R.id.loadingIv, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.loadingIv, "field 'loadingIv'");
  }

  /**
   * After this runs, all thirteen fields are null, so any activity code that touches them
   * afterwards would fail.
   */
  @Override public void unbind(T target) {
    target.noteListRefLay = null;
    target.zhidingRecyclerView = null;
    target.noteListRecyclerView = null;
    target.obSView = null;
    target.fab = null;
    target.memberIV = null;
    target.backIV = null;
    target.bhName = null;
    target.bhRIV = null;
    target.memberCountTV = null;
    target.noteCountTV = null;
    target.joinBhIV = null;
    target.loadingIv = null;
  }
}
