/*
 * Gathers the inputs for one permission check and passes them to
 * UserPermissionHelper.checkPermission. Instances come only from fromActivity, fromFragment or
 * fromView, each of which gets a LifecycleOwner from PermissionHolder. withSceneCode and
 * withSceneId return this for chaining, extras is assigned directly, and check comes last. When
 * enableLog is on, each step adds a label to a trail printed at check; for example, fromView then
 * withSceneId gives "View - String".
 */
package app.permission

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.permission.callback.PermissionResultListener
import app.permission.holder.PermissionHolder
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 鉴权触发源
 */
class UserPermissionChecker {

    val lifecycleOwner: LifecycleOwner?

    private constructor(activity: Activity?) {
        lifecycleOwner = PermissionHolder.getLifecycleOwner(activity)
        appendLog("Activity")
    }

    private constructor(fragment: Fragment?) {
        lifecycleOwner = PermissionHolder.getLifecycleOwner(fragment)
        appendLog("Fragment")
    }

    private constructor(view: View?) {
        lifecycleOwner = PermissionHolder.getLifecycleOwner(view)
        appendLog("View")
    }

    /**
     * A later withSceneCode or withSceneId call overwrites this value. If neither is called, null
     * is passed on to the check.
     */
    private var sceneId: String? = null

    var extras: Map<String, Any?>? = null

    /**
     * 日志记录器
     */
    internal val mLogStrBuilder by lazy { StringBuilder() }

    /**
     * enableLog is shared by all instances and is read on each append, so switching it on partway
     * through a chain records only the later steps.
     */
    companion object {
        /**
         * LOG 开关
         */
        var enableLog = false

        fun fromActivity(activity: Activity?) = UserPermissionChecker(activity)

        fun fromFragment(fragment: Fragment?) = UserPermissionChecker(fragment)

        fun fromView(view: View?) = UserPermissionChecker(view)
    }

    private fun appendLog(value: String) {
        if (!enableLog) {
            return
        }
        // The separator goes only between labels, so the trail never starts with " - ".
        if (mLogStrBuilder.isNotEmpty()) {
            mLogStrBuilder.append(" - ")
        }
        mLogStrBuilder.append(value)
    }

    fun withSceneCode(sceneCode: UserPermissionSceneCode): UserPermissionChecker {
        sceneId = sceneCode.sceneCode
        appendLog("Enum")
        return this
    }

    fun withSceneId(sceneId: String?): UserPermissionChecker {
        this.sceneId = sceneId
        appendLog("String")
        return this
    }

    /**
     * 触发用户权限鉴权
     */
    fun check(listener: PermissionResultListener?) {
        printLog()

        // extras is read at this moment, and the final argument is always false from this class.
        UserPermissionHelper.checkPermission(
            this.lifecycleOwner, sceneId, listener, extras, false
        )
    }

    private fun printLog() {
        if (enableLog) {
            UserPermissionHelper.logPermission(sceneId) { "触发鉴权方式：${this.mLogStrBuilder}" }
        }
    }
}
