/*
 * Lifecycle callbacks that RefererProvider.init registers to keep RefererProvider's shared state
 * current. onActivityStarted records the activity in activityRef and clears the background flag.
 * onActivityStopped sets background only when the stopped activity is still the recorded one.
 * Ordering matters here: on Android, the next activity's onStart runs before the previous one's
 * onStop, so switching screens never leaves the flag set. The remaining callbacks do nothing after
 * their patch check.
 */
package referer.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.lang.ref.WeakReference

/**
 * Description : 监听每个页面，生成对应的zzreferer
 */
class LifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Robust patch hook; each callback's proxy check reads it to decide whether a patch handles
     * the call.
     */
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    activity
                ),
                this,
                changeQuickRedirect,
                false,
                20301,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The reference is weak so the tracker never keeps a finished activity alive. buildReferer
        // treats this last started activity as the top one.
        RefererProvider.activityRef = WeakReference(activity)
        RefererProvider.background = false
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    activity
                ),
                this,
                changeQuickRedirect,
                false,
                20304,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Example: going from A to B, B starts (activityRef = B), then A stops. A is not B, so
        // background stays false. Pressing Home stops B while activityRef is B, so background
        // becomes true and referers gain "_bg". A collected referent gives null here, and the flag
        // is left unchanged.
        if (activity == RefererProvider.activityRef?.get()) {
            RefererProvider.background = true
        }
    }

    /**
     * Creation does not touch referer state; only start and stop do.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity, savedInstanceState
                ),
                this,
                changeQuickRedirect,
                false,
                20300,
                arrayOf<Class<*>>(Activity::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Destroy leaves activityRef in place. Once the activity is collected, get() returns null and
     * the generator produces the "unsupported" name.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    activity
                ),
                this,
                changeQuickRedirect,
                false,
                20306,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    activity
                ),
                this,
                changeQuickRedirect,
                false,
                20303,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    activity
                ),
                this,
                changeQuickRedirect,
                false,
                20302,
                arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    activity, outState
                ),
                this,
                changeQuickRedirect,
                false,
                20305,
                arrayOf<Class<*>>(Activity::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }
}
