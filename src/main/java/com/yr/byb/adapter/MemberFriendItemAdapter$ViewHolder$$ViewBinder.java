/*
 * Connects the views of an inflated friend row to the public fields of
 * MemberFriendItemAdapter.ViewHolder. bind finds each id in the source through ButterKnife's
 * Finder and casts the view to its field's type. unbind clears the four references.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class MemberFriendItemAdapter$ViewHolder$$ViewBinder<T extends MemberFriendItemAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is required. A missing id, or a view of another type, fails with a message
    // naming the quoted field, so this layout must keep all four ids.
    View layoutView = (View)finder.findRequiredView(source, R.id.apply_parent_layout, "field 'applyParentLayout'");
    target.applyParentLayout = ((MaterialRippleLayout)finder.castView(layoutView, R.id.apply_parent_layout, "field 'applyParentLayout'"));
    View headView = (View)finder.findRequiredView(source, R.id.headIV, "field 'headIV'");
    target.headIV = ((RoundedImageView)finder.castView(headView, R.id.headIV, "field 'headIV'"));
    View nameView = (View)finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'");
    target.nameTV = ((TextView)finder.castView(nameView, R.id.nameTV, "field 'nameTV'"));
    View schoolNameView = (View)finder.findRequiredView(source, R.id.schoolNameTV, "field 'schoolNameTV'");
    target.schoolNameTV = ((TextView)finder.castView(schoolNameView, R.id.schoolNameTV, "field 'schoolNameTV'"));
  }

  /**
   * Nulling the fields lets the row's views be collected even while the holder object is still
   * reachable.
   */
  public void unbind(T target)
  {
    target.applyParentLayout = null;
    target.headIV = null;
    target.nameTV = null;
    target.schoolNameTV = null;
  }
}
