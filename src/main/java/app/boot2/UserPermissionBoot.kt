/*
 * Configures the user-permission libraries at boot and checks permissions as activities resume.
 * execute2 sets logging from the debug flag, installs the HTTP client and boot handler on
 * UserPermissionHelper, then registers PermissionActivityCallbacks. Those callbacks fetch the
 * permission config once per foreground session, on the first non-launch activity, and run an
 * IM_DETAIL_CARD scene check on every resume of an IM or IM-group activity.
 * PermissionDeniedFinisher keeps the default denial handling and also closes the activity when the
 * denial is a network error.
 */
package app.boot2

import android.app.Activity
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.lifecycle.ActivityLifecycleDispatcher
import app.lifecycle.ActivityLifecycleListener
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.callback.PermissionRequesterImpl
import app.permission.model.UserPermissionDeniedVo2
import app.base.util.ServiceRegistry
import app.ui.strings.ActivityClassNames
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionActionListener
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType
import com.ralsavex.module.core.boot.Boot

/**
 * 用户权限
 */
@Boot(name = "用户权限")
class UserPermissionBoot: TaskAction {
    override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(config),
                this,
                changeQuickRedirect,
                false,
                16919,
                arrayOf(ModuleConfig::class.java),
                Void.TYPE
            )
                .isSupported
        ) {
            return
        }
        // The helper and the checker keep separate log switches, and both follow the same debug
        // flag.
        UserPermissionHelper.setLogEnabled(config.debug)
        UserPermissionHelper.setHttpClient(PermissionRequesterImpl())
        UserPermissionHelper.setBootHandler(UserPermissionActionListener())
        PermissionChecker.setLog(config.debug)
        (ServiceRegistry.platform as ActivityLifecycleDispatcher).addListener(PermissionActivityCallbacks())
    }

    /**
     * One instance is registered, so firstActivity is shared across all activities.
     */
    class PermissionActivityCallbacks: ActivityLifecycleListener() {
        /**
         * Cleared after the first config fetch and set again by onAppForeground.
         */
        private var firstActivity = true

        override fun onActivityResumed(activity: Activity) {
            if (PatchProxy.proxy(
                    arrayOf(activity),
                    this,
                    changeQuickRedirect,
                    false,
                    16922,
                    arrayOf<Class<*>>(Activity::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Example: LaunchActivity resumes first and is skipped; the next activity triggers
            // fetchPermissionConfig and clears the flag, and later resumes do not fetch until the
            // app returns to the foreground.
            if (firstActivity && activity != null
                && (activity !is LaunchActivity && activity !is DoAppLaunchActivity)
            ) {
                firstActivity = false
                UserPermissionHelper.fetchPermissionConfig()
            }
            // Runs on every resume of these two exact classes, including returns from other
            // screens, so the check can repeat within one session.
            if (activity.javaClass.name == ActivityClassNames.imActivityName || activity.javaClass.name == ActivityClassNames.imGroupActivityName) {
                // IM 页面检查权限
                PermissionChecker.fromActivity(activity)
                    .withSceneCode(UserPermissionSceneCode.IM_DETAIL_CARD)
                    .check(PermissionDeniedFinisher(activity))
            }
        }

        override fun onAppForeground(activity: Activity) {
            if (PatchProxy.proxy(
                    arrayOf(activity),
                    this,
                    changeQuickRedirect,
                    false,
                    16920,
                    arrayOf<Class<*>>(Activity::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Makes the next non-launch resume fetch the permission config again.
            firstActivity = true
        }

        override fun onAppBackground(activity: Activity) {
            if (PatchProxy.proxy(
                    arrayOf(activity),
                    this,
                    changeQuickRedirect,
                    false,
                    16921,
                    arrayOf<Class<*>>(Activity::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
        }

        /**
         * Holds the activity so that it can be finished once the check result arrives.
         */
        class PermissionDeniedFinisher(private val activity: Activity) : DefaultPermissionResultListener() {
            override fun onDenied(deniedData: UserPermissionDeniedVo2) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(deniedData),
                        this,
                        changeQuickRedirect,
                        false,
                        16923,
                        arrayOf<Class<*>>(UserPermissionDeniedVo2::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // The default denial handling runs for every denial type before the network-error
                // case.
                super.onDenied(deniedData)
                // Other denial types leave the activity open, and only NET_ERROR closes it.
                if (deniedData.type == UserPermissionDeniedType.NET_ERROR) {
                    activity.finish()
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            /**
             * Static hook read by each PatchProxy call in PermissionActivityCallbacks.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
