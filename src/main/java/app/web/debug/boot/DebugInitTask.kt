/*
 * Registers debug Activity lifecycle callbacks on the application and adds a debug switch listener
 * to ZZKit when the task is run.
 */
package app.web.debug.boot

import app.boot3.ModuleConfig
import app.ui.ids.WebDebugLifecycleCallbacks
import app.ui.ids.WebDebugSwitchListener
import com.ralsavex.zzkit.entry.ZZKit

class DebugInitTask(private val config: ModuleConfig) :
    Runnable {
    override fun run() {
        config.application.registerActivityLifecycleCallbacks(WebDebugLifecycleCallbacks())

        ZZKit.addListener(WebDebugSwitchListener())

    }
}
