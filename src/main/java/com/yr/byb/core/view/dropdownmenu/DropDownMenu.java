/*
 * A vertical layout built in code. The tab row and the panel are added in the constructor, so they
 * sit at indices 0 and 1, ahead of any children from XML. setMenuAdapter makes one tab per column.
 * open asks the adapter for a fresh view of that column each time, and close empties the panel.
 */
package com.yr.byb.core.view.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yr.byb.R;

/**
 * Filter header: one tab per adapter column, with the open column's view shown below the tabs
 * (pushing down the menu's XML children, the list content). Tapping a tab opens its column, or
 * closes it when it is already open.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabsLay;
    private FrameLayout panelLay;
    private MenuAdapter menuAdapter;
    /**
     * -1 while no column is open; otherwise the index of the open tab.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabsLay = new LinearLayout(context);
        addView(tabsLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panelLay = new FrameLayout(context);
        panelLay.setVisibility(GONE);
        addView(panelLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        menuAdapter = adapter;
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tabTV = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.widget_menu_tab,
                    tabsLay, false);
            tabTV.setText(adapter.getMenuTitle(i));
            tabTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabsLay.addView(tabTV);
        }
    }

    private void open(int position) {
        // Clearing first keeps only one column's view in the panel, so switching tabs replaces the
        // list instead of stacking a second one.
        panelLay.removeAllViews();
        panelLay.addView(menuAdapter.getView(position, panelLay));
        panelLay.setVisibility(VISIBLE);
        openPosition = position;
    }

    /**
     * Replaces a tab's text, for example with the chosen item's name. position must be below the
     * tab count.
     */
    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabsLay.getChildAt(position)).setText(text);
    }

    public void close() {
        // With openPosition reset, the next tap on any tab opens that tab.
        panelLay.setVisibility(GONE);
        panelLay.removeAllViews();
        openPosition = -1;
    }
}
