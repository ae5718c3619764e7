// Stand-in for com.bartoszlipinski:recyclerviewheader2's RecyclerViewHeader (the served 2.0.1 AAR
// links against many more RecyclerView members than the app uses): a layout that attachTo moves
// into the RecyclerView's scrolling content, above its first row.
package com.bartoszlipinski.recyclerviewheader2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {
    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The RecyclerView stacks all its children, so as its first child this scrolls above row 0. */
    public void attachTo(RecyclerView recyclerView) {
        ((ViewGroup) getParent()).removeView(this);
        recyclerView.addView(this, 0);
    }
}
