/*
 * Connects the views of an inflated member-note row to the public fields of
 * MemberNoteItemAdapter.ViewHolder. bind finds each of the three ids through ButterKnife's Finder
 * and casts it to its field's type. unbind clears the fields again.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;

public class MemberNoteItemAdapter$ViewHolder$$ViewBinder<T extends MemberNoteItemAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // A required lookup fails with an error naming the quoted field if the id is missing from the
    // row or the view has another type.
    View layoutView = (View)finder.findRequiredView(source, R.id.membernote_parent_layout, "field 'membernoteParentLayout'");
    target.membernoteParentLayout = ((MaterialRippleLayout)finder.castView(layoutView, R.id.membernote_parent_layout, "field 'membernoteParentLayout'"));
    View pubDateView = (View)finder.findRequiredView(source, R.id.pubDateTV, "field 'pubDateTV'");
    target.pubDateTV = ((TextView)finder.castView(pubDateView, R.id.pubDateTV, "field 'pubDateTV'"));
    View noteTitleView = (View)finder.findRequiredView(source, R.id.noteTitleTV, "field 'noteTitleTV'");
    target.noteTitleTV = ((TextView)finder.castView(noteTitleView, R.id.noteTitleTV, "field 'noteTitleTV'"));
  }

  /**
   * Clearing the references releases the row's views from a holder that may outlive them.
   */
  public void unbind(T target)
  {
    target.membernoteParentLayout = null;
    target.pubDateTV = null;
    target.noteTitleTV = null;
  }
}
