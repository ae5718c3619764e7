package com.yr.byb.core.view.dropdownmenu;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Supplies the columns of a DropDownMenu: a header title each, and the view shown under the
 * headers while that column is open.
 */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /**
     * Called on every open; the menu adds the returned view to parentContainer, so it must not
     * already have a parent.
     */
    View getView(int position, FrameLayout parentContainer);
}
