package lib.platform.infra.utils

import android.app.Application
import android.os.Build
import app.base.context.AppGlobals
import app.base.util.ServiceRegistry
import app.bridge.back.PageStackTracker
import app.lifecycle.ActivityLifecycleDispatcher

/**
 * Entry point of the utils library: keeps the config and fills the process-wide [AppGlobals]
 * (application, preference file names, current activity tracking) that the utils read.
 */
object UtilsManager {
    @JvmStatic
    var config: UtilsConfig? = null
        private set

    @JvmStatic
    fun init(config: UtilsConfig) {
        val application: Application = requireNotNull(config.application) {
            "UtilsConfig.application must be set"
        }
        val globals = AppGlobals.GlobalsHolder.instance
        // A second init only replaces the config; the lifecycle callbacks stay registered once
        // with each application (a host that makes a new one, as each test does, gets them too).
        val first = globals.application !== application
        this.config = config
        globals.application = application
        val spName = config.spFileName ?: application.packageName
        globals.packageName = spName
        globals.processName = processSpName(application, spName)
        if (first) {
            application.registerActivityLifecycleCallbacks(globals.lifecycleCallbacks)
            // The platform's listeners (foreground/background and per-activity) and the page stack
            // that the JS getStackPages reads hear the activities only through these.
            application.registerActivityLifecycleCallbacks((ServiceRegistry.defaultPlatform as ActivityLifecycleDispatcher).tracker)
            application.registerActivityLifecycleCallbacks(PageStackTracker())
        }
    }

    /**
     * The main process shares the base file; every other process gets its own file, suffixed with
     * the part of the process name after ':'.
     */
    private fun processSpName(application: Application, spName: String): String {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        if (processName.isNullOrEmpty() || processName == application.packageName) {
            return spName
        }
        return spName + "_" + processName.substringAfter(':')
    }
}
