/*
 * Keeps RNDebugger.currentActivity pointing at the most recently resumed activity; all other
 * lifecycle callbacks are left empty.
 */
package app.res.color2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralsavex.module.rn.debugger.RNDebugger
import java.lang.ref.WeakReference

internal class RnDebuggerLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // A cleared weak reference yields null here, so it is also replaced; the weak wrapper
        // leaves the activity free to be garbage-collected after it is destroyed.
        if (RNDebugger.currentActivity?.get() != activity) {
            RNDebugger.currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
