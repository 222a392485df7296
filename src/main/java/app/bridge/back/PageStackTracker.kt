/*
 * Activity lifecycle callbacks that keep PageStackAbility's shared state current: each created
 * activity gets a creation number, the resumed activity is recorded, and destroyed activities
 * leave both maps.
 */
package app.bridge.back

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralsavex.module.webview.common.ability.app.callback.PageStackAbility

/**
 * 页面堆栈信息跟踪器
 * use lifecycle callback to record activity
 *
 *
 */
class PageStackTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Pre-increment: with counter at 0 the first activity gets 1 and the next 2, so higher
        // numbers mean later creation.
        PageStackAbility.activityStackMap[activity] = ++PageStackAbility.counter
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        PageStackAbility.topResumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only if the pausing activity is still the recorded one, so a late pause cannot
        // wipe a newer resume.
        if (PageStackAbility.topResumedActivity == activity) {
            PageStackAbility.topResumedActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        PageStackAbility.activityStackMap.remove(activity)
        PageStackAbility.webPageMap.remove(activity)
    }
}
