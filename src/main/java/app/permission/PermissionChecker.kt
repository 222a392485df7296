/*
 * Wraps the UserPermissionChecker obtained for an Activity, Fragment or View in a Request, on
 * which the caller sets a scene, scene id or extras and then calls check with a listener. Every
 * other factory here just delegates to the with overload for the same source type.
 */
package app.permission

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.permission.callback.PermissionResultListener
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 用户权限鉴权入口：按触发源（Activity、Fragment、View）取得一次鉴权请求，设置场景后 check
 */
object PermissionChecker {

    /**
     * Both fields point at this object, so Java can reach it as companion or Companion.
     */
    @JvmField
    val companion = this

    @JvmField
    val Companion = this

    @JvmStatic
    fun setLog(enable: Boolean) {
        // A setting of UserPermissionChecker itself, not of any one Request.
        UserPermissionChecker.enableLog = enable
    }

    @JvmStatic
    fun with(activity: Activity?) = Request(UserPermissionChecker.fromActivity(activity))

    @JvmStatic
    fun with(fragment: Fragment?) = Request(UserPermissionChecker.fromFragment(fragment))

    @JvmStatic
    fun with(view: View?) = Request(UserPermissionChecker.fromView(view))

    @JvmStatic
    fun fromActivity(activity: Activity?) = with(activity)

    @JvmStatic
    fun fromFragment(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun forFragment(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun withFragment(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun fromView(view: View?) = with(view)

    @JvmStatic
    fun forView(view: View?) = with(view)

    @JvmStatic
    fun withView(view: View?) = with(view)

    @JvmStatic
    fun getInstanceByView(view: View?) = with(view)

    @JvmStatic
    fun init(view: View?) = with(view)

    /**
     * Only returns a Request for the view; logging is switched through setLog.
     */
    @JvmStatic
    fun enableLog(view: View?) = with(view)

    @JvmStatic
    fun check(view: View?) = with(view)

    @JvmStatic
    fun check(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun from(view: View?) = with(view)

    @JvmStatic
    fun from(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun from(activity: Activity?) = with(activity)

    @JvmStatic
    fun of(view: View?) = with(view)

    @JvmStatic
    fun of(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun create(view: View?) = with(view)

    @JvmStatic
    fun create(fragment: Fragment?) = with(fragment)

    fun create(activity: Activity?) = with(activity)

    @JvmStatic
    fun withLifecycleOwner(fragment: Fragment?) = with(fragment)

    @JvmStatic
    fun withLifecycleOwner(activity: Activity?) = with(activity)

    /**
     * 一次鉴权请求；场景以最后一次设置为准
     */
    class Request(private val checker: UserPermissionChecker) {

        // apply returns this Request, so scene, id and extras can be chained before check.
        fun withSceneCode(sceneCode: UserPermissionSceneCode) = apply { checker.withSceneCode(sceneCode) }

        fun sceneCode(sceneCode: UserPermissionSceneCode) = withSceneCode(sceneCode)

        fun scene(sceneCode: UserPermissionSceneCode) = withSceneCode(sceneCode)

        fun withSceneId(sceneId: String?) = apply { checker.withSceneId(sceneId) }

        /**
         * Extra values sent with the check, e.g. those a web page passes along with its scene.
         */
        var extras: Map<String, Any?>?
            get() = checker.extras
            set(value) {
                // Nothing is stored in the Request; reads and writes go straight to the checker.
                checker.extras = value
            }

        fun check(listener: PermissionResultListener?) {
            // The listener is passed on as is, null included.
            checker.check(listener)
        }
    }
}
