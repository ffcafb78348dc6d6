/*
 * Holds one process-wide list of activities that register through the lazily made singleton;
 * exit() finishes each of them in the order added and then empties the list.
 */
package com.example.administrator.quankeyishen;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity that registers itself, so that a quit item can close the whole
 * application by finishing all of them.
 */
public class SysApplication {
    private static SysApplication instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Entries are never removed before exit(), so an activity added twice is finished twice, and
     * one that already finished stays listed until then.
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
