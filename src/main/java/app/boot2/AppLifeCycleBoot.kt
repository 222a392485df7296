/*
 * Logs whether this is the first launch, then writes false under "key_is_first_launch" and
 * registers a tracker. The tracker keeps the companion's shared state. appInForeground is set when
 * a non-launch activity starts and cleared on destroy once no started activity remains.
 * lastResumeTime and firstLaunch are updated on each foreground. Each foreground also reports
 * whether notifications are enabled.
 */
package app.boot2

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import app.base.util.ServiceRegistryPort
import app.lifecycle.ActivityLifecycleListener
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.zpm.track.ZpmEventReporter
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.common.utils.AppLaunchHelper
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.core.boot.Boot
import app.log.Logger2

/**
 * 应用生命周期组件
 */
@Boot(
    dependencies = [AppConfigBoot::class],
    name = "AppLifeCycle"
)
class AppLifeCycleBoot : TaskAction {

    /**
     * 记录应用生命周期
     */
    private class AppLifeCycleTracker : ActivityLifecycleListener() {
        /**
         * Started count minus stopped count; destroy uses it to tell whether any activity is still
         * started.
         */
        private var activityCount = 0
        override fun onAppForeground(activity: Activity) {
            lastResumeTime = System.currentTimeMillis()
            // wasPaused is set only by a background event, so firstLaunch turns false from the
            // second foreground onward and nothing here sets it back to true.
            if (wasPaused) {
                firstLaunch = false
            }
            // Reported on every foreground as isOpen "1" when enabled and "0" otherwise.
            val isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            ZpmEventReporter.trackWithParams(
                "appPushPermission",
                "allowPush",
                mutableMapOf("isOpen" to if (isEnabled)  "1"  else "0")
            )
        }

        override fun onAppBackground(activity: Activity) {
            wasPaused = true
        }

        override fun onActivityDestroyed(activity: Activity) {
            // 在activity destroy时更新
            val lastActivity = ServiceRegistryPort.appInfo.currentActivity
            // Cleared only when no activity remains started and the current activity is null or a
            // launch screen. For example, a count of 0 with a null current activity sets it false,
            // while a count of 1 leaves it unchanged.
            if (activityCount <= 0 && (lastActivity == null || lastActivity is LaunchActivity || lastActivity is DoAppLaunchActivity)) {
                appInForeground = false
            }
        }

        override fun onActivityStarted(activity: Activity, isSystem: Boolean) {
            activityCount++
            if (activity !is LaunchActivity && activity !is DoAppLaunchActivity) {
                appInForeground = true
            }
        }

        override fun onActivityStopped(activity: Activity, isSystem: Boolean) {
            activityCount--
        }
    }

    override fun execute2(config: ModuleConfig) {
        if (AppLaunchHelper.isFirstLaunch) {
            Logger2.log(20, "App Launch First")
        } else {
            Logger2.log(20, "App Launch Not First")
        }
        // Written on every run, after isFirstLaunch has been read for the log above.
        ServiceRegistryPort.storage.putBoolean("key_is_first_launch", false)
        // 生命周期记录
        ServiceRegistryPort.defaultPlatform.addListener(AppLifeCycleTracker())
    }

    companion object {
        /**
         * 前后台回调
         */
        var appInForeground = false
            /**
             * Only the tracker changes this; other code can only read it.
             */
            private set
        var firstLaunch = true
        var lastResumeTime: Long = 0
        private var wasPaused = false
    }
}
