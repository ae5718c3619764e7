/*
 * Wires a NoteZhiDingitemAdapter row holder to its layout. bind finds the ripple container and the
 * title text view by id and stores them in the holder's fields, and unbind clears both fields
 * again.
 */
package com.yr.byb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.yr.byb.R;

public class NoteZhiDingitemAdapter$ViewHolder$$ViewBinder<T extends NoteZhiDingitemAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the id is absent from the row.
        view = finder.findRequiredView(source, R.id.zd_parent_layout, "field 'zdParentLayout'");
        target.zdParentLayout = finder.castView(view, R.id.zd_parent_layout, "field 'zdParentLayout'");
        view = finder.findRequiredView(source, R.id.noteTitleTV, "field 'noteTitleTV'");
        target.noteTitleTV = finder.castView(view, R.id.noteTitleTV, "field 'noteTitleTV'");
    }

    @Override
    public void unbind(T target) {
        target.zdParentLayout = null;
        target.noteTitleTV = null;
    }
}
