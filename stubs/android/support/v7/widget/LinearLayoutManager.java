// Stand-in for recyclerview-v7's LinearLayoutManager (not served): reports which rows of its
// RecyclerView are on screen, from the rows' positions against the current scroll and height.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    /** First row at least partly on screen, or -1. */
    public int findFirstVisibleItemPosition() {
        int top = recyclerView.getScrollY();
        for (int i = 0; i < recyclerView.holders.size(); i++) {
            View row = recyclerView.holders.get(i).itemView;
            if (row.getBottom() > top && row.getTop() < top + recyclerView.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    /** Last row wholly on screen, or -1. */
    public int findLastCompletelyVisibleItemPosition() {
        int top = recyclerView.getScrollY();
        for (int i = recyclerView.holders.size() - 1; i >= 0; i--) {
            View row = recyclerView.holders.get(i).itemView;
            if (row.getTop() >= top && row.getBottom() <= top + recyclerView.getHeight()) {
                return i;
            }
        }
        return -1;
    }
}
