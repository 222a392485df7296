/*
 * Startup task, run after LegoBoot, that prepares hotfix patches in two stages. It first starts
 * the booting-protection countdown, clears the cached patch config when the crash limit is
 * reached, and loads the local config. It then registers a lifecycle listener that calls
 * loadConfig once per foreground session, on the first resumed activity that is not a launch
 * screen.
 */
package app.boot2

import android.app.Activity
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.crash.BootingProtectionHelper
import com.ralsavex.zennolio.hotfix.common.HotfixPatchConfigHelper
import com.ralsavex.zennolio.module.lego.LegoBoot
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import app.base.util.ServiceRegistry
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.hotfix.HotfixInitializer
import app.hotfix.report.HotfixLog
import app.lifecycle.ActivityLifecycleListener

@Boot(dependencies = [LegoBoot::class], name = "热修复")
class HotfixBoot : TaskAction {

    override fun execute2(config: ModuleConfig) {
        HotfixLog.info("start")

        BootingProtectionHelper.startCountdown()

        // This check runs before loadLocalConfig, so on a crash-limited start that call happens
        // after the cache is cleared.
        if (BootingProtectionHelper.isCrashLimit()) {
            HotfixLog.info("isCrashLimit")
            HotfixPatchConfigHelper.clearCache()
        }

        HotfixInitializer.loadLocalConfig(config.application)

        ServiceRegistry.defaultPlatform.addListener(object : ActivityLifecycleListener() {
            override fun onActivityResumed(activity: Activity) {
                // 热修复加载时机
                if (firstLaunch && activity !is LaunchActivity && activity !is DoAppLaunchActivity) {
                    firstLaunch = false
                    HotfixInitializer.loadConfig(config.application)
                }
            }

            override fun onAppForeground(activity: Activity) {
                firstLaunch = true
            }

            override fun onAppBackground(activity: Activity) {
            }

            // Starts true and is reset on each return to foreground, so loadConfig runs again
            // after the app comes back.
            private var firstLaunch = true
        })
    }

}
