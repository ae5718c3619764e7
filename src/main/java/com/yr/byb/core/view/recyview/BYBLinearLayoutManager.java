package com.yr.byb.core.view.recyview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The app's vertical list layout manager; the scroll listeners cast it to LinearLayoutManager.
 */
public class BYBLinearLayoutManager extends LinearLayoutManager {

    /**
     * Uses LinearLayoutManager's defaults: vertical and not reversed.
     */
    public BYBLinearLayoutManager(Context context) {
        super(context);
    }
}
