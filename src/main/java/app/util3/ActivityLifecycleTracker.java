/*
 * Only three callbacks act; the rest satisfy the interface and do nothing. The field written
 * belongs to the AppContext passed in, so it is shared with every holder of that AppContext.
 */
package app.util3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppContext.activity on the activity that was last created or resumed, and clears it
 * when that activity is destroyed.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final AppContext context;

    public ActivityLifecycleTracker(AppContext context) {
        this.context = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on creation too, so the field is filled before the first resume.
        context.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        context.activity = activity;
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
        // Compared by identity, so a destroyed activity that is no longer the current one, say a
        // lower one finishing after another resumed, leaves the field alone.
        if (context.activity == activity) {
            context.activity = null;
        }
    }
}
