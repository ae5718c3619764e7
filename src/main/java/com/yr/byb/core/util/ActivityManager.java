/*
 * Keeps a static list of activities that add and remove themselves. finishAllActivity finishes
 * each one and then empties the list.
 */
package com.yr.byb.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 activity 列表，so that exiting the app can finish them all.
 */
public class ActivityManager {

    /**
     * A list, not a set: adding the same activity twice keeps two entries, and removeActivity
     * drops only the first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
