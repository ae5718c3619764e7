/*
 * Connects the views of an inflated friend-apply row to the public fields of
 * MemberApplyItemAdapter.ViewHolder. bind looks up each id in the source through ButterKnife's
 * Finder and casts the view to its field's type. unbind drops those references so the row's views
 * can be released.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class MemberApplyItemAdapter$ViewHolder$$ViewBinder<T extends MemberApplyItemAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row. castView fails the same way when the view is not of the field's declared type. A layout
    // change that drops or retypes one of these five ids therefore breaks binding at row creation,
    // not later at use.
    View layoutView = (View)finder.findRequiredView(source, R.id.apply_parent_layout, "field 'applyParentLayout'");
    target.applyParentLayout = ((MaterialRippleLayout)finder.castView(layoutView, R.id.apply_parent_layout, "field 'applyParentLayout'"));
    View headView = (View)finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = ((RoundedImageView)finder.castView(headView, R.id.headIV, "field 'headIV'"));
    View nameView = (View)finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = ((TextView)finder.castView(nameView, R.id.nameTV, "field 'nameTV'"));
    View acceptView = (View)finder.findRequiredView(source, R.id.acceptTV, "field 'acceptTV'");
    target.acceptTV = ((TextView)finder.castView(acceptView, R.id.acceptTV, "field 'acceptTV'"));
    View noteView = (View)finder.findRequiredView(source, R.id.noteTV, "field 'noteTV'");
    target.noteTV = ((TextView)finder.castView(noteView, R.id.noteTV, "field 'noteTV'"));
  }

  /**
   * Nulling all five fields keeps a holder that outlives its row from pinning the old views.
   */
  public void unbind(T target)
  {
    target.applyParentLayout = null;
    target.headIV = null;
    target.nameTV = null;
    target.acceptTV = null;
    target.noteTV = null;
  }
}
