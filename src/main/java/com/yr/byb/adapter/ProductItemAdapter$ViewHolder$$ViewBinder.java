/*
 * Connects a ProductItemAdapter row holder to its layout. bind finds the ripple container, the
 * rounded logo image and three text views by id and casts each into the matching holder field, and
 * unbind clears those five fields.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;

public class ProductItemAdapter$ViewHolder$$ViewBinder<T extends ProductItemAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name when its id is missing from the row.
        view = finder.findRequiredView(source, R.id.product_parent_layout, "field 'productParentLayout'");
        target.productParentLayout = finder.castView(view, R.id.product_parent_layout, "field 'productParentLayout'");
        view = finder.findRequiredView(source, R.id.productLogo, "field 'productLogo'");
        target.productLogo = finder.castView(view, R.id.productLogo, "field 'productLogo'");
        // The productNameTV id fills the field named productName, so the id and the field name
        // differ here.
        view = finder.findRequiredView(source, R.id.productNameTV, "field 'productName'");
        target.productName = finder.castView(view, R.id.productNameTV, "field 'productName'");
        view = finder.findRequiredView(source, R.id.downCountTV, "field 'downCountTV'");
        target.downCountTV = finder.castView(view, R.id.downCountTV, "field 'downCountTV'");
        view = finder.findRequiredView(source, R.id.viewCountTV, "field 'viewCountTV'");
        target.viewCountTV = finder.castView(view, R.id.viewCountTV, "field 'viewCountTV'");

    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null lets the detached row's views be released while the holder is
        // still alive.
        target.productParentLayout = null;
        target.productLogo = null;
        target.productName = null;
        target.downCountTV = null;
        target.viewCountTV = null;

    }
}
