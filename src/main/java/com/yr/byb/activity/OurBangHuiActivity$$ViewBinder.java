/*
 * Binds four views of the circles screen into the public fields of OurBangHuiActivity, and nulls
 * them on unbind. Each view is found by resource id and cast to its field's type. The quoted field
 * name labels any lookup failure.
 */
package com.yr.byb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yr.byb.R;

public class OurBangHuiActivity$$ViewBinder<T extends OurBangHuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.bh_recycler_view, "field 'banghuiRecyclerView'");
    target.banghuiRecyclerView = finder.castView(view, R.id.bh_recycler_view, "field 'banghuiRecyclerView'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.backIV, "field 'backIV'");
    target.backIV = finder.castView(view, R.id.backIV, "field 'backIV'");
  }

  /**
   * Clears exactly the four fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.noDataLayout = null;
    target.banghuiRecyclerView = null;
    target.titleTV = null;
    target.backIV = null;
  }
}
