/*
 * Writes into the shared AppGlobals passed to the constructor; started, paused, stopped and
 * save-state events leave currentActivity unchanged.
 */
package app.base.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppGlobals.currentActivity on the activity that was last created or resumed, and clears it
 * when that activity is destroyed.
 */
public class GlobalsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppGlobals globals;

    public GlobalsLifecycleCallbacks(AppGlobals globals) {
        this.globals = globals;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        globals.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also sets it, so going back to an older activity makes it current again after a
        // newer one was created.
        globals.currentActivity = activity;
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
        // Clears only when the destroyed activity is still current, so destroying a background
        // activity keeps the foreground one.
        if (globals.currentActivity == activity) {
            globals.currentActivity = null;
        }
    }
}
