/*
 * Connects SchoolSelectActivity's eight view fields to its layout. bind looks up each id in the
 * source as a required view, casts it to the field's type and stores it on the target, and unbind
 * sets every one back to null. No listeners are attached here; the activity wires its own clicks
 * and text watcher.
 */
package com.yr.byb.activity;

import android.view.View;

import com.yr.byb.R;

public class SchoolSelectActivity$$ViewBinder<T extends com.yr.byb.activity.SchoolSelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing from the layout, with the quoted field name
    // in the message.
    view = finder.findRequiredView(source, R.id.listview_all_school, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_all_school, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.listview_search_result, "field 'mResultListView'");
    target.mResultListView = finder.castView(view, R.id.listview_search_result, "field 'mResultListView'");
    view = finder.findRequiredView(source, R.id.side_letter_bar, "field 'mLetterBar'");
    target.mLetterBar = finder.castView(view, R.id.side_letter_bar, "field 'mLetterBar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'searchBox'");
    target.searchBox = finder.castView(view, R.id.et_search, "field 'searchBox'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn'");
    target.clearBtn = finder.castView(view, R.id.iv_search_clear, "field 'clearBtn'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mResultListView = null;
    target.mLetterBar = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.backIV = null;
    target.titleTV = null;
    target.emptyView = null;
  }
}
