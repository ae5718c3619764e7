/*
 * Connects a NoticeItemAdapter row holder to its layout. bind looks up seven views by id and casts
 * each to the type of the matching holder field, and unbind sets every one of those fields back to
 * null.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class NoticeItemAdapter$ViewHolder$$ViewBinder<T extends NoticeItemAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the row lacks the id, so each of
        // these ids must exist in the row layout.
        view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
        view = finder.findRequiredView(source, R.id.titleFrame, "field 'titleFrame'");
        target.titleFrame = finder.castView(view, R.id.titleFrame, "field 'titleFrame'");
        view = finder.findRequiredView(source, R.id.titleTV2, "field 'titleTV2'");
        target.titleTV2 = finder.castView(view, R.id.titleTV2, "field 'titleTV2'");
        view = finder.findRequiredView(source, R.id.picIV, "field 'picIV'");
        target.picIV = finder.castView(view, R.id.picIV, "field 'picIV'");
        view = finder.findRequiredView(source, R.id.desTV, "field 'desTV'");
        target.desTV = finder.castView(view, R.id.desTV, "field 'desTV'");
        view = finder.findRequiredView(source, R.id.pubDateTV, "field 'pubDateTV'");
        target.pubDateTV = finder.castView(view, R.id.pubDateTV, "field 'pubDateTV'");
        view = finder.findRequiredView(source, R.id.contentLay, "field 'contentLay'");
        target.contentLay = finder.castView(view, R.id.contentLay, "field 'contentLay'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to the views of a detached
        // row.
        target.titleTV = null;
        target.titleFrame = null;
        target.titleTV2 = null;
        target.picIV = null;
        target.desTV = null;
        target.pubDateTV = null;
        target.contentLay = null;
    }
}
