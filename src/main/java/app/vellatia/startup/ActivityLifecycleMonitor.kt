/*
 * Listens to every activity's lifecycle once it is registered with the Application, and passes the
 * steps on to PageLaunchTracer. The created, started and resumed callbacks each open a mark named
 * after that step, while paused, stopped and destroyed release the activity. Saving instance state
 * records nothing. Each callback first lets an installed patch replace it, and returns at once
 * when one does.
 */
package app.vellatia.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.global.event.PageLaunchTracer
import app.vellatia.report.TagLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ActivityLifecycleMonitor : Application.ActivityLifecycleCallbacks {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val logger = TagLogger.create("ActivityMonitor")

    // Turns "pkg.Name" into "Name/pkg"; falls back to "unknown" for classes without a canonical name
    fun getActivityName(activity: Activity): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 2553, arrayOf<Class<*>>(Activity::class.java), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        // canonicalName is null for anonymous and local classes, and that is the case that ends in
        // "unknown".
        var fullName = activity.javaClass.canonicalName
        if (fullName != null) {
            val dotIndex = fullName.lastIndexOf('.')
            // Only a dot after the first character splits the name, so "MainActivity" or ".Foo"
            // comes back unchanged, while "com.app.MainActivity" gives "MainActivity/com.app".
            if (dotIndex > 0) {
                fullName = fullName.substring(dotIndex + 1) + "/" + fullName.substring(0, dotIndex)
            }
        }
        return fullName ?: "unknown"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, changeQuickRedirect, false, 2554, arrayOf<Class<*>>(Activity::class.java, Bundle::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        // Each mark is named after its callback, so a page's created, started and resumed steps
        // can be told apart.
        PageLaunchTracer.markBegin("onCreated", activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 2560, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        PageLaunchTracer.release(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 2557, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        // Pausing already releases the activity, so the later stop and destroy callbacks hand
        // PageLaunchTracer an activity it has already been told to release.
        PageLaunchTracer.release(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 2556, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        // Resume runs again after every pause, so a mark is begun each time the activity returns
        // to the foreground, not only at launch.
        PageLaunchTracer.markBegin("onResumed", activity)
    }

    override fun onActivityStarted(activity: Activity) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 2555, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        PageLaunchTracer.markBegin("onStarted", activity)
    }

    override fun onActivityStopped(activity: Activity) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 2558, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        PageLaunchTracer.release(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity, outState), this, changeQuickRedirect, false, 2559, arrayOf<Class<*>>(Activity::class.java, Bundle::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
    }
}
