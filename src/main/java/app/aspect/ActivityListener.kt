/*
 * Base class for activity lifecycle observers held in ActivityAspect.listeners. Every callback has
 * an empty body, so a subclass overrides only the events it needs, and the rest do nothing when
 * dispatchEvent reaches them.
 */
package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import android.app.Activity
import android.content.Intent
import android.os.Bundle

abstract class ActivityListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    open fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    open fun onActivityRestarted(activity: Activity) {}
    open fun onActivityStarted(activity: Activity) {}
    open fun onActivityResumed(activity: Activity) {}
    open fun onActivityPaused(activity: Activity) {}
    open fun onActivityStopped(activity: Activity) {}
    open fun onActivityDestroyed(activity: Activity) {}
    /**
     * outState may be null, as ActivityAspect's save-state dispatch accepts a nullable Bundle.
     */
    open fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
    open fun onNewIntent(activity: Activity, intent: Intent?) {}
    open fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
}
