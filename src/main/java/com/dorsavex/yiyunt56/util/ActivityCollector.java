/*
 * Keeps a static list of live activities, so all of them can be finished at once.
 */
package com.dorsavex.yiyunt56.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 集合，BaseActivity 创建时加入、销毁时移除
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so removals from the list during the loop cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list, including activities that were already finishing.
        activities.clear();
    }
}
