/*
 * Hooks the Application's startup steps into AppLaunchTracer timing. onAttach sets up GlobalState,
 * starts the launch session, opens the attachBaseContext mark and registers
 * ActivityLifecycleMonitor. onAttachBaseContext closes that mark, traceOnCreate opens the onCreate
 * mark, and onApplicationCreate closes it, then reports and resets the session. Each begin must
 * come before its end, so the Application has to call these methods in that order.
 */
package app.vellatia.startup

import android.app.Application
import android.content.Context
import app.process.DialogApi
import app.global.GlobalState
import app.global.event.AppLaunchTracer
import app.vellatia.report.ReportHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

object AppLaunchHook {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun onAttachBaseContext(application: Application, base: Context?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(application, base), null, changeQuickRedirect, true, 2565, arrayOf<Class<*>>(Application::class.java, Context::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        AppLaunchTracer.markEnd("attachBaseContext")
    }

    @JvmStatic
    fun onAttach(application: Application, base: Context?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(application, base), null, changeQuickRedirect, true, 2564, arrayOf<Class<*>>(Application::class.java, Context::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        GlobalState.register(application)
        // AppLaunchTracer's own patch check is made here; when a patch takes it over, the session
        // is not started and no launchStart line is logged.
        val patchRedirect3 = PatchProxy.proxy(arrayOf<Any>(), null, AppLaunchTracer.changeQuickRedirect, true, 2524, arrayOf<Class<*>>(), Void.TYPE)
        if (!patchRedirect3.isSupported && AppLaunchTracer.session.start()) {
            AppLaunchTracer.logger.log("launchStart")
        }
        AppLaunchTracer.markBegin("attachBaseContext")
        application.registerActivityLifecycleCallbacks(ActivityLifecycleMonitor)
    }

    @JvmStatic
    fun onApplicationCreate(application: Application) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(application), null, changeQuickRedirect, true, 2567, arrayOf<Class<*>>(Application::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        AppLaunchTracer.markEnd("onCreate")
        // If AppLaunchTracer is patched, this returns before reporting and also skips the reset
        // below.
        val patchRedirect2 = PatchProxy.proxy(arrayOf<Any>(), null, AppLaunchTracer.changeQuickRedirect, true, 2525, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirect2.isSupported) {
            return
        }
        // Report the launch durations once the session has finished in the checked process
        if (GlobalState.initialized) {
            if (GlobalState.flags.launchEnabled) {
                val session = AppLaunchTracer.session
                if (session.finish()) {
                    // Only the main process reports, but other processes still reach the reset
                    // below.
                    if (DialogApi.DEFAULT.isMainProcess(GlobalState.application)) {
                        ReportHelper.report("AppLaunch", session.collectDurations())
                        AppLaunchTracer.logger.log("launchCompleted")
                    }
                }
            }
        }
        // The reset runs whether or not a report was sent, including when GlobalState is not
        // initialized or launch reporting is off.
        AppLaunchTracer.session.reset()
    }

    @JvmStatic
    fun traceOnCreate(application: Application) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(application), null, changeQuickRedirect, true, 2566, arrayOf<Class<*>>(Application::class.java), Void.TYPE)
        if (patchRedirect.isSupported) return
        AppLaunchTracer.markBegin("onCreate")
    }
}
