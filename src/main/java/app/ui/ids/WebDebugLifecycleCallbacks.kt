/*
 * Records the most recently resumed activity for WebDebugger by storing a weak reference to it
 * each time an activity resumes; every other lifecycle event is ignored.
 */
package app.ui.ids

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralsavex.module.webview.debugger.WebDebugger
import java.lang.ref.WeakReference

/**
 * 生命周期回调，记录当前 resume 的页面。
 *
 */

class WebDebugLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // The reference is replaced only when a different activity resumes, and because it is weak
        // it does not keep that activity alive.
        if (WebDebugger.activityRef?.get() != activity) {
            WebDebugger.activityRef = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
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
