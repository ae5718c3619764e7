/*
 * Connects NoteDetailActivity's view fields and click handlers to the inflated layout. bind runs
 * once per target: it finds each required view by id in source, casts it to the field's type and
 * stores it in the target's public field. For four of those views it also attaches click listeners
 * that call back into the activity. unbind clears every field that bind set, so the target keeps
 * no views after it. bind must run before the activity touches any of these fields.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.core.view.htmltext.HtmlTextView;

public class NoteDetailActivity$$ViewBinder<T extends NoteDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view goes through the same two steps: findRequiredView, then castView. The quoted
     * description is only used to name the field or method in ButterKnife's error message, which
     * is thrown when the id is absent from source or the view has the wrong type. So a layout
     * missing any of these ids fails here rather than later with a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.noteCommentListRefLay, "field 'noteCommentListRefLay'");
        target.noteCommentListRefLay = finder.castView(view, R.id.noteCommentListRefLay, "field 'noteCommentListRefLay'");
        view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
        view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
        target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
        // The layout id and the field name differ here: the view with id noteContentHV is stored
        // in noteDetailHV. The error message names the field.
        view = finder.findRequiredView(source, R.id.noteContentHV, "field 'noteDetailHV'");
        target.noteDetailHV = finder.castView(view, R.id.noteContentHV, "field 'noteDetailHV'");
        view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
        target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
        view = finder.findRequiredView(source, R.id.userNameTV, "field 'userNameTV'");
        target.userNameTV = finder.castView(view, R.id.userNameTV, "field 'userNameTV'");
        view = finder.findRequiredView(source, R.id.userDesTV, "field 'userDesTV'");
        target.userDesTV = finder.castView(view, R.id.userDesTV, "field 'userDesTV'");
        view = finder.findRequiredView(source, R.id.pubTv, "field 'pubTv' and method 'toComment'");
        target.pubTv = finder.castView(view, R.id.pubTv, "field 'pubTv'");
        // The view is both stored and given a click handler, so the description lists the field
        // and the method. DebouncingOnClickListener drops further clicks until the main thread
        // re-enables it, which keeps a double tap from opening the comment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.toComment();
            }
        });
        view = finder.findRequiredView(source, R.id.noteTitleTV, "field 'noteTitleTV'");
        target.noteTitleTV = finder.castView(view, R.id.noteTitleTV, "field 'noteTitleTV'");
        view = finder.findRequiredView(source, R.id.notePubTimeTV, "field 'notePubTimeTV'");
        target.notePubTimeTV = finder.castView(view, R.id.notePubTimeTV, "field 'notePubTimeTV'");
        view = finder.findRequiredView(source, R.id.circleNameTV, "field 'circleNameTV'");
        target.circleNameTV = finder.castView(view, R.id.circleNameTV, "field 'circleNameTV'");
        view = finder.findRequiredView(source, R.id.zanIV, "field 'zanIV' and method 'like'");
        target.zanIV = finder.castView(view, R.id.zanIV, "field 'zanIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.like();
            }
        });
        view = finder.findRequiredView(source, R.id.shareIV, "field 'shareIV' and method 'onShareIVOnClicked'");
        target.shareIV = finder.castView(view, R.id.shareIV, "field 'shareIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onShareIVOnClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.comment_recycler_view, "field 'commentRecyclerView'");
        target.commentRecyclerView = finder.castView(view, R.id.comment_recycler_view, "field 'commentRecyclerView'");
        // The whole top info block is clickable, so a tap on the avatar, name or description area
        // runs toUserInfo.
        view = finder.findRequiredView(source, R.id.topInfoRLay, "field 'topInfoRLay' and method 'toUserInfo'");
        target.topInfoRLay = finder.castView(view, R.id.topInfoRLay, "field 'topInfoRLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.toUserInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay on their views and still
     * point at the target.
     */
    @Override public void unbind(T target) {
        target.noteCommentListRefLay = null;
        target.titleTV = null;
        target.backIV = null;
        target.noteDetailHV = null;
        target.headIV = null;
        target.userNameTV = null;
        target.userDesTV = null;
        target.pubTv = null;
        target.noteTitleTV = null;
        target.notePubTimeTV = null;
        target.circleNameTV = null;
        target.zanIV = null;
        target.shareIV = null;
        target.commentRecyclerView = null;
        target.topInfoRLay = null;
        target.header = null;
    }
}
