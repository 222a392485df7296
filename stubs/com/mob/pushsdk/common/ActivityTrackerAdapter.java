/*
 * Stand-in for com.mob.pushsdk.common.ActivityTrackerAdapter (MobPush SDK): an ActivityTracker
 * tracker that ignores every change until a subclass overrides it.
 */
package com.mob.pushsdk.common;

import android.app.Activity;

import com.mob.tools.utils.ActivityTracker;

public class ActivityTrackerAdapter implements ActivityTracker.Tracker {
    @Override
    public void onActivityChanged(Activity activity, String pageName) {
    }
}
