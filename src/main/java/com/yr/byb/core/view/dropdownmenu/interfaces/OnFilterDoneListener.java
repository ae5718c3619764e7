/*
 * Receives a filter choice: the column, the shown name and that row's value.
 */
package com.yr.byb.core.view.dropdownmenu.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
