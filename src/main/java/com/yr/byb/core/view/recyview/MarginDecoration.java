/*
 * Gives every RecyclerView item the same pixel spacing on the left, right and bottom, with a
 * separate top value. Both sizes are read once from dimension resources when the decoration is
 * built.
 */
package com.yr.byb.core.view.recyview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yr.byb.R;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;
    private int topmargin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
        topmargin = context.getResources().getDimensionPixelSize(R.dimen.item_margin_3dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, so only the top edge uses the item_margin_3dp
        // size.
        outRect.set(margin, topmargin, margin, margin);
    }

}
