/*
 * Startup task, ordered after TingyunBoot and BuglyBoot, that installs the crash handler with
 * CrashInterceptImpl as its listener and registers a lifecycle callback. The callback fetches the
 * crash-intercept config once per foreground session. It does so on the first resumed activity
 * that is neither LaunchActivity nor DoAppLaunchActivity.
 */
package app.boot2

import android.app.Activity
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.module.boot.TingyunBoot
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.core.boot.Boot
import app.base.util.ServiceRegistry
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.lifecycle.ActivityLifecycleListener
import crash.intercept.CrashInterceptManager
import crash.intercept.config.fetchCrashInterceptConfig
import crash.intercept2.CrashInterceptImpl

@Boot(dependencies = [TingyunBoot::class, BuglyBoot::class], name = "CrashHandler")
class CrashHandlerBoot: TaskAction {

    override fun execute2(config: ModuleConfig) {
        CrashInterceptManager.initCrashHandler(config.application)
        CrashInterceptManager.listener = CrashInterceptImpl()

        ServiceRegistry.defaultPlatform.addListener(CrashActivityCallback())
    }

    class CrashActivityCallback : ActivityLifecycleListener() {

        /**
         * Starts true and is set back to true on each return to foreground, so the fetch runs
         * again once per session.
         */
        private var firstLaunch = true
        override fun onActivityResumed(activity: Activity) {
            // Launch screens are skipped, so the fetch waits for the first screen after them.
            if (firstLaunch && activity !is LaunchActivity && activity !is DoAppLaunchActivity) {
                firstLaunch = false
                CrashInterceptManager.fetchCrashInterceptConfig()
            }
        }

        override fun onAppForeground(activity: Activity) {
            firstLaunch = true
        }

        override fun onAppBackground(activity: Activity) {
        }
    }
}
