/*
 * Connects the twenty view fields of NoteItemAdapter.ViewHolder to the views of an inflated note
 * row, and releases them again. bind looks up each id in source through the finder and casts the
 * view to the field's type; unbind sets all twenty fields back to null. ButterKnife.bind in the
 * holder's constructor locates this class from the holder's name, so the two names have to match.
 */
package com.yr.byb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class NoteItemAdapter$ViewHolder$$ViewBinder<T extends NoteItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three pic layouts hold one, two and three pictures respectively; the adapter shows at
    // most one of them per row.
    view = finder.findRequiredView(source, R.id.picLay1, "field 'picLay1'");
    target.picLay1 = finder.castView(view, R.id.picLay1, "field 'picLay1'");
    view = finder.findRequiredView(source, R.id.picLay2, "field 'picLay2'");
    target.picLay2 = finder.castView(view, R.id.picLay2, "field 'picLay2'");
    view = finder.findRequiredView(source, R.id.picLay3, "field 'picLay3'");
    target.picLay3 = finder.castView(view, R.id.picLay3, "field 'picLay3'");
    // Image views are named by layout and slot, e.g. imgLay3IV2 is the second picture in the
    // three-picture layout.
    view = finder.findRequiredView(source, R.id.imgLay1IV, "field 'imgLay1IV'");
    target.imgLay1IV = finder.castView(view, R.id.imgLay1IV, "field 'imgLay1IV'");
    view = finder.findRequiredView(source, R.id.imgLay2IV1, "field 'imgLay2IV1'");
    target.imgLay2IV1 = finder.castView(view, R.id.imgLay2IV1, "field 'imgLay2IV1'");
    view = finder.findRequiredView(source, R.id.imgLay2IV2, "field 'imgLay2IV2'");
    target.imgLay2IV2 = finder.castView(view, R.id.imgLay2IV2, "field 'imgLay2IV2'");
    view = finder.findRequiredView(source, R.id.imgLay3IV1, "field 'imgLay3IV1'");
    target.imgLay3IV1 = finder.castView(view, R.id.imgLay3IV1, "field 'imgLay3IV1'");
    view = finder.findRequiredView(source, R.id.imgLay3IV2, "field 'imgLay3IV2'");
    target.imgLay3IV2 = finder.castView(view, R.id.imgLay3IV2, "field 'imgLay3IV2'");
    view = finder.findRequiredView(source, R.id.imgLay3IV3, "field 'imgLay3IV3'");
    target.imgLay3IV3 = finder.castView(view, R.id.imgLay3IV3, "field 'imgLay3IV3'");
    // Every id is required. A missing id, or a view of the wrong type, makes bind fail with the
    // quoted field text, so the layout and the holder must change together.
    view = finder.findRequiredView(source, R.id.zanIV, "field 'zanIV'");
    target.zanIV = finder.castView(view, R.id.zanIV, "field 'zanIV'");
    view = finder.findRequiredView(source, R.id.noteTitleTV, "field 'noteTitleTV'");
    target.noteTitleTV = finder.castView(view, R.id.noteTitleTV, "field 'noteTitleTV'");
    view = finder.findRequiredView(source, R.id.noteContentTV, "field 'noteContentTV'");
    target.noteContentTV = finder.castView(view, R.id.noteContentTV, "field 'noteContentTV'");
    view = finder.findRequiredView(source, R.id.commentCountTV, "field 'commentCountTV'");
    target.commentCountTV = finder.castView(view, R.id.commentCountTV, "field 'commentCountTV'");
    view = finder.findRequiredView(source, R.id.zanCountTV, "field 'zanCountTV'");
    target.zanCountTV = finder.castView(view, R.id.zanCountTV, "field 'zanCountTV'");
    view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
    view = finder.findRequiredView(source, R.id.pubName, "field 'pubName'");
    target.pubName = finder.castView(view, R.id.pubName, "field 'pubName'");
    view = finder.findRequiredView(source, R.id.pubDate, "field 'pubDate'");
    target.pubDate = finder.castView(view, R.id.pubDate, "field 'pubDate'");
    view = finder.findRequiredView(source, R.id.viewCountTV, "field 'viewCountTV'");
    target.viewCountTV = finder.castView(view, R.id.viewCountTV, "field 'viewCountTV'");
    // Here the field name differs from the id: bh_parent_layout is bound to noteParentLayout, and
    // the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.bh_parent_layout, "field 'noteParentLayout'");
    target.noteParentLayout = finder.castView(view, R.id.bh_parent_layout, "field 'noteParentLayout'");
    view = finder.findRequiredView(source, R.id.otherLay, "field 'otherLay'");
    target.otherLay = finder.castView(view, R.id.otherLay, "field 'otherLay'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views; this list must match the
   * fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.picLay1 = null;
    target.picLay2 = null;
    target.picLay3 = null;
    target.imgLay1IV = null;
    target.imgLay2IV1 = null;
    target.imgLay2IV2 = null;
    target.imgLay3IV1 = null;
    target.imgLay3IV2 = null;
    target.imgLay3IV3 = null;
    target.zanIV = null;
    target.noteTitleTV = null;
    target.noteContentTV = null;
    target.commentCountTV = null;
    target.zanCountTV = null;
    target.headIV = null;
    target.pubName = null;
    target.pubDate = null;
    target.viewCountTV = null;
    target.noteParentLayout = null;
    target.otherLay = null;
  }
}
