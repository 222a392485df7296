/*
 * Sets up the global, app and A/B test config holders, each with a loader as callback and a
 * storage as listener, then seeds each holder's config. Afterwards it starts Apollo and registers
 * a lifecycle listener that refreshes all three holders. That refresh runs at most once per return
 * to foreground, on the first resumed activity that is not a launch screen.
 */
package app.boot2

import android.app.Activity
import apollo.config.ABTestConfigHolder
import apollo.config.AppConfigHolder
import apollo.config.GlobalConfigHolder
import app.config.load.ABTestConfigLoader
import app.config.load.ABTestConfigStorage
import app.config.load.ApolloGlobalConfigLoader
import app.config.load.ApolloGlobalConfigStorage
import app.config.load.AppGlobalConfigLoader
import app.config.load.AppGlobalConfigStorage
import apollo.config.manager.HeroApolloManager
import app.base.util.ServiceRegistryPort
import app.lifecycle.ActivityLifecycleListener
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.core.boot.Boot

/**
 * Apollo配置下载模块
 */
@Boot(name = "客户端Apollo配置")
class ApolloConfigBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        GlobalConfigHolder.apply {
            callback = ApolloGlobalConfigLoader()
            listener = ApolloGlobalConfigStorage()
            // The listener is assigned just above, so the stored value is read first, and the
            // holder's default applies only when that value is null.
            this.config = listener?.getValue() ?: defaultConfig
        }
        AppConfigHolder.apply {
            callback = AppGlobalConfigLoader()
            listener = AppGlobalConfigStorage()
            this.config = listener?.getValue() ?: defaultConfig
        }
        ABTestConfigHolder.apply {
            callback = ABTestConfigLoader()
            listener = ABTestConfigStorage()
            this.config = listener?.getValue() ?: defaultConfig
        }
        // apollo初始化
        HeroApolloManager.initApollo()
        // 页面启动刷新配置
        ServiceRegistryPort.defaultPlatform.addListener(ApolloResetCallbacks())
    }


    private class ApolloResetCallbacks : ActivityLifecycleListener() {
        /**
         * Starts true, so the first real page after a cold start also triggers a refresh.
         */
        private var pending = true
        override fun onAppForeground(activity: Activity) {
            pending = true
        }

        override fun onAppBackground(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            if (pending) {
                // Launch screens are skipped and the flag stays set, so the refresh waits for the
                // next page that resumes.
                if (activity !is LaunchActivity && activity !is DoAppLaunchActivity) {
                    pending = false
                    GlobalConfigHolder.refreshConfig()
                    AppConfigHolder.refreshConfig()
                    ABTestConfigHolder.refreshConfig()
                }
            }
        }
    }
}
