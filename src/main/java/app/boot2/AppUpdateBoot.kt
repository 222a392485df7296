/*
 * Registers a listener that checks for an app update at most once per return to foreground, on the
 * first resumed activity that is not a launch screen. The check runs only when that activity is a
 * BaseActivity. It passes false along with the current login state.
 */
package app.boot2

import android.app.Activity
import app.base.util.ServiceRegistryPort
import app.lifecycle.ActivityLifecycleListener
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.config.callback.LoginInfoService
import app.update.download.UpdateManager
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.core.boot.Boot

/**
 * 应用内更新模块
 */
@Boot(name = "应用内更新")
class AppUpdateBoot : TaskAction {

    override fun execute2(config: ModuleConfig) {
        ServiceRegistryPort.defaultPlatform.addListener(UpdateActivityCallbacks())
    }

    /**
     * 启动页面更新回调
     */
    private class UpdateActivityCallbacks : ActivityLifecycleListener() {
        /**
         * 回到前台后是否还需检查更新
         */
        private var pending = true
        override fun onAppForeground(activity: Activity) {
            pending = true
        }

        override fun onAppBackground(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            if (pending) {
                if (activity !is LaunchActivity && activity !is DoAppLaunchActivity) {
                    // Cleared before the type check, so a resumed non-BaseActivity page uses up
                    // this foreground's check without running it.
                    pending = false
                    if (activity is BaseActivity) {
                        UpdateManager.checkUpdate(activity, false, LoginInfoService.getInstance().isLoggedIn())
                    }
                }
            }
        }
    }
}
