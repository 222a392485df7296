/*
 * Stand-in for com.mob.tools.utils.ActivityTracker (MobTech tools): tells its trackers which
 * activity came to the front, from the application's activity lifecycle callbacks.
 */
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final List<Tracker> trackers = new CopyOnWriteArrayList<Tracker>();

    public interface Tracker {
        void onActivityChanged(Activity activity, String pageName);
    }

    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addTracker(Tracker tracker) {
        trackers.add(tracker);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Tracker tracker : trackers) {
            tracker.onActivityChanged(activity, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
