/*
 * Connects OurFragment's view fields and click handlers to its inflated layout. bind looks up each
 * id in source through the finder and stores the view, cast to the field's type, in the matching
 * field of target. For ten of the seventeen views it also installs a debouncing listener that
 * forwards clicks to a handler method on target. unbind clears the same seventeen fields, so the
 * fragment no longer holds those views.
 */
package com.yr.byb.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yr.byb.R;

public class OurFragment$$ViewBinder<T extends OurFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind(this, contentView) in onCreateView, where source is the
     * inflated view; one local view variable is reused for each lookup in turn.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // id below must exist in the layout being bound; the description names both the field and
        // the handler so the error shows which binding broke.
        view = finder.findRequiredView(source, R.id.collectRLay, "field 'collectRLay' and method 'onCollectClicked'");
        // castView converts to the field's declared type, here RelativeLayout; a view of another
        // type under this id makes binding fail with the field description.
        target.collectRLay = finder.castView(view, R.id.collectRLay, "field 'collectRLay'");
        // The listener captures the final target and calls its handler on each accepted click;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCollectClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.countRLay, "field 'countRLay' and method 'onCountClicked'");
        target.countRLay = finder.castView(view, R.id.countRLay, "field 'countRLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCountClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.downLoadRLay, "field 'downLoadRLay' and method 'onDownLoadClicked'");
        target.downLoadRLay = finder.castView(view, R.id.downLoadRLay, "field 'downLoadRLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDownLoadClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.feedbackRLay, "field 'feedbackRLay' and method 'onFeedbackClicked'");
        target.feedbackRLay = finder.castView(view, R.id.feedbackRLay, "field 'feedbackRLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFeedbackClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.aboutRlay, "field 'aboutRlay' and method 'onAboutusClicked'");
        target.aboutRlay = finder.castView(view, R.id.aboutRlay, "field 'aboutRlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onAboutusClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.userXYRlay, "field 'userXYRlay' and method 'onUserXYRlayClicked'");
        target.userXYRlay = finder.castView(view, R.id.userXYRlay, "field 'userXYRlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onUserXYRlayClicked();
            }
        });
        // From headIV to friendCountTV the views are only stored, with no listener, because they
        // are display targets filled from the user/home reply.
        view = finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
        target.headIV = finder.castView(view, R.id.headIV, "field 'headIV'");
        view = finder.findRequiredView(source, R.id.sexIV, "field 'sexIV'");
        target.sexIV = finder.castView(view, R.id.sexIV, "field 'sexIV'");
        view = finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
        target.nameTV = finder.castView(view, R.id.nameTV, "field 'nameTV'");
        view = finder.findRequiredView(source, R.id.desTV, "field 'desTV'");
        target.desTV = finder.castView(view, R.id.desTV, "field 'desTV'");
        view = finder.findRequiredView(source, R.id.bhCountTV, "field 'bhCountTV'");
        target.bhCountTV = finder.castView(view, R.id.bhCountTV, "field 'bhCountTV'");
        view = finder.findRequiredView(source, R.id.noteCountTV, "field 'noteCountTV'");
        target.noteCountTV = finder.castView(view, R.id.noteCountTV, "field 'noteCountTV'");
        view = finder.findRequiredView(source, R.id.friendCountTV, "field 'friendCountTV'");
        target.friendCountTV = finder.castView(view, R.id.friendCountTV, "field 'friendCountTV'");
        // circlesLay, friendLay and noteLay are LinearLayouts, but they bind the same way as the
        // relative-layout rows above.
        view = finder.findRequiredView(source, R.id.circlesLay, "field 'circlesLay' and method 'onCirclesLayClicked'");
        target.circlesLay = finder.castView(view, R.id.circlesLay, "field 'circlesLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCirclesLayClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.friendLay, "field 'friendLay' and method 'onFriendListClicked'");
        target.friendLay = finder.castView(view, R.id.friendLay, "field 'friendLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFriendListClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.noteLay, "field 'noteLay' and method 'onNoteLayClicked'");
        target.noteLay = finder.castView(view, R.id.noteLay, "field 'noteLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onNoteLayClicked();
            }
        });
        // loginOutBtn is bound even when it will be hidden; initView sets its visibility only
        // after this assignment has filled the field.
        view = finder.findRequiredView(source, R.id.loginOutBtn, "field 'loginOutBtn' and method 'onLoginOutClicked'");
        target.loginOutBtn = finder.castView(view, R.id.loginOutBtn, "field 'loginOutBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLoginOutClicked();
            }
        });
    }

    /**
     * unbind nulls exactly the seventeen fields that bind assigned and leaves userVo and
     * configUtil untouched; the click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.collectRLay = null;
        target.countRLay = null;
        target.downLoadRLay = null;
        target.feedbackRLay = null;
        target.aboutRlay = null;
        target.userXYRlay = null;
        target.headIV = null;
        target.sexIV = null;
        target.nameTV = null;
        target.desTV = null;
        target.bhCountTV = null;
        target.noteCountTV = null;
        target.friendCountTV = null;
        target.circlesLay = null;
        target.friendLay = null;
        target.noteLay = null;
        target.loginOutBtn = null;
    }
}
