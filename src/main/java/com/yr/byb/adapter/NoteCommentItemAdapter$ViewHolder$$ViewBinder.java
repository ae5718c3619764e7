/*
 * Wires each view field of a NoteCommentItemAdapter.ViewHolder to its view in an inflated comment
 * row, and clears the fields again. bind looks up eleven ids in source through the finder and
 * casts each view to the field's declared type; unbind sets the same eleven fields back to null.
 * ButterKnife.bind in the holder's constructor finds this class from the holder's name plus
 * $$ViewBinder, so renaming either one breaks the lookup.
 */
package com.yr.byb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class NoteCommentItemAdapter$ViewHolder$$ViewBinder<T extends NoteCommentItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if an id is absent from the inflated layout, findRequiredView
    // fails with the quoted field text, and castView fails the same way when the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
    view = finder.findRequiredView(source, R.id.userNameTV, "field 'userNameTV'");
    target.userNameTV = finder.castView(view, R.id.userNameTV, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.commentTimeTV, "field 'commentTimeTV'");
    target.commentTimeTV = finder.castView(view, R.id.commentTimeTV, "field 'commentTimeTV'");
    view = finder.findRequiredView(source, R.id.floorTV, "field 'floorTV'");
    target.floorTV = finder.castView(view, R.id.floorTV, "field 'floorTV'");
    view = finder.findRequiredView(source, R.id.commentTV, "field 'commentTV'");
    target.commentTV = finder.castView(view, R.id.commentTV, "field 'commentTV'");
    // replayLay and commentLay are layouts, not text views; the adapter toggles the first one's
    // visibility and puts a click listener on the second.
    view = finder.findRequiredView(source, R.id.replayLay, "field 'replayLay'");
    target.replayLay = finder.castView(view, R.id.replayLay, "field 'replayLay'");
    view = finder.findRequiredView(source, R.id.commentLay, "field 'commentLay'");
    target.commentLay = finder.castView(view, R.id.commentLay, "field 'commentLay'");
    // The r-prefixed views hold the replied-to comment's user, time, floor and text, and the
    // adapter fills them only when the bound comment is a reply.
    view = finder.findRequiredView(source, R.id.ruserNameTV, "field 'ruserNameTV'");
    target.ruserNameTV = finder.castView(view, R.id.ruserNameTV, "field 'ruserNameTV'");
    view = finder.findRequiredView(source, R.id.rcommentTimeTV, "field 'rcommentTimeTV'");
    target.rcommentTimeTV = finder.castView(view, R.id.rcommentTimeTV, "field 'rcommentTimeTV'");
    view = finder.findRequiredView(source, R.id.rfloorTV, "field 'rfloorTV'");
    target.rfloorTV = finder.castView(view, R.id.rfloorTV, "field 'rfloorTV'");
    view = finder.findRequiredView(source, R.id.rcommentTV, "field 'rcommentTV'");
    target.rcommentTV = finder.castView(view, R.id.rcommentTV, "field 'rcommentTV'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views; unbind has to list the
    // same fields that bind assigns.
    target.headIV = null;
    target.userNameTV = null;
    target.commentTimeTV = null;
    target.floorTV = null;
    target.commentTV = null;
    target.replayLay = null;
    target.commentLay = null;
    target.ruserNameTV = null;
    target.rcommentTimeTV = null;
    target.rfloorTV = null;
    target.rcommentTV = null;
  }
}
