package lib.platform.infra.monitor

import android.app.Application
import app.global.GlobalState
import app.monitor.MonitorSwitches

/**
 * Turns on the app's performance monitor: registers the process with [GlobalState] and switches on
 * the launch and page-launch tracing that AppLaunchHook and PageLaunchTracer check before they
 * record or report anything.
 */
object MonitorInitializer {

    @JvmStatic
    fun init(application: Application) {
        GlobalState.register(application)
        MonitorSwitches.setEnabled(true)
    }
}
