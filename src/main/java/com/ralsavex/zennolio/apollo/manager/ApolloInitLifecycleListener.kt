/*
 * Each return to the foreground arms a flag, and the next resume of an activity other than the two
 * launch screens then reloads the foreground/background switch data once on the shared
 * ConfigScope.scope. Destroying any other activity cancels that scope, so the next armed resume
 * must first replace it.
 */
package com.ralsavex.zennolio.apollo.manager

import android.app.Activity
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.apollo.api.business.ApolloConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.config.scope.ConfigScope
import app.lifecycle.ActivityLifecycleListener

class ApolloInitLifecycleListener : ActivityLifecycleListener() {

    /**
     * Starts true so that the first qualifying resume after process start also loads.
     */
    private var needsLaunch = true

    override fun onAppForeground(activity: Activity) {
        needsLaunch = true
    }

    override fun onAppBackground(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 非启动页销毁时取消配置协程作用域
        if (activity !is LaunchActivity && activity !is DoAppLaunchActivity) {
            // This also stops any load still running on the scope.
            ConfigScope.scope.cancel()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // 标记为真时，在首个非启动页恢复时执行一次
        if (needsLaunch
            && activity !is LaunchActivity
            && activity !is DoAppLaunchActivity
        ) {
            needsLaunch = false
            // A cancelled scope cancels new children at once, so a fresh one is created.
            if (!ConfigScope.scope.isActive) {
                // SupervisorJob keeps one failed child from cancelling the scope.
                ConfigScope.scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            }
            ConfigScope.scope.launch {
                ApolloConfigManager.loadForeBackSwitchData()
            }
        }
    }
}
