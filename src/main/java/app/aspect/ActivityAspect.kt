/*
 * Fans activity lifecycle callbacks out to a shared set of registered listeners, and asks anyMatch
 * whether actions such as finish, back, key events or startActivityForResult should be taken over.
 * Each dispatch method wraps its arguments in a receiver callback for dispatchEvent. dispatchEvent
 * copies the listener set under its lock, runs the callback on every copied entry, and logs and
 * skips any throw. Each intercept method wraps its arguments the same way and returns anyMatch's
 * answer. dispatchEvent and anyMatch first offer the call to PatchProxy with the shared
 * changeQuickRedirect, and return early when a patch handles it.
 */
package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.log.Logger2
import kotlin.jvm.functions.Function1
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.ralsavex.base.page.aspect.ActivityAspectInterceptOnBackPressed
import com.ralsavex.base.page.aspect.ActivityAspectInterceptOnKeyDown
import com.ralsavex.base.page.aspect.ActivityAspectInterceptOnKeyLongPress
import com.ralsavex.base.page.aspect.ActivityAspectInterceptOnKeyMultiple
import com.ralsavex.base.page.aspect.ActivityAspectInterceptOnKeyUp
import com.ralsavex.base.page.aspect.ActivityAspectInterceptStartActivityForResult
import com.ralsavex.base.page.aspect.ActivityCreatedDispatch
import com.ralsavex.base.page.aspect.ActivityDestroyedDispatch
import com.ralsavex.base.page.aspect.ActivityPausedDispatch
import com.ralsavex.base.page.aspect.ActivityRestartedDispatch
import com.ralsavex.base.page.aspect.ActivityResultDispatch
import com.ralsavex.base.page.aspect.ActivityResumedDispatch
import com.ralsavex.base.page.aspect.ActivitySaveInstanceStateDispatch
import com.ralsavex.base.page.aspect.ActivityStartedDispatch
import com.ralsavex.base.page.aspect.ActivityStoppedDispatch
import com.ralsavex.base.page.aspect.FinishIntercept
import com.ralsavex.base.page.aspect.NewIntentDispatch
import com.ralsavex.base.page.aspect.RequestPermissionsResultDispatch

internal object ActivityAspect {

    /**
     * Patch redirect used by every PatchProxy.proxy call in this object. While it is null,
     * PatchProxy reports each call as unsupported and the normal body runs.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Registered listeners. mutableSetOf keeps insertion order, so dispatch follows registration
     * order, and adding an equal listener twice keeps one entry. dispatchEvent reads the set under
     * its own monitor, so changes made elsewhere are ordered against dispatch only if they lock
     * the same set.
     */
    @JvmField
    val listeners = mutableSetOf<ActivityListener>()

    fun dispatchEvent(function: ActivityListener.() -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(function), this, changeQuickRedirect, false, 758, arrayOf<Class<*>>(Function1::class.java), Void.TYPE).isSupported) {

            return
        }

        // A patch may supply the listener array directly. A null result from it means nothing is
        // dispatched.
        val listenersResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 757, arrayOf<Class<*>>(), Array<ActivityListener>::class.java
        )
        val listeners = if (listenersResult.isSupported) {
            listenersResult.result as Array<ActivityListener>?
        } else {
            // Copies the set under its lock and iterates the copy outside it, so a listener that
            // adds or removes listeners during dispatch does not disturb this loop. Zero listeners
            // yield null. Inside this branch the name still means the field, because the local val
            // is not in scope until its declaration ends.
            synchronized(listeners) {
                if (listeners.size > 0) {
                    listeners.toTypedArray()
                } else null
            }
        }
        listeners?.forEach { listener ->
            try {
                // A throw from one listener is logged through Logger2 and the loop goes on. With
                // three listeners where the second throws, the first and third still run.
                listener.function()
            } catch (throwable: Throwable) {
                Logger2.log(30, "[ActivityAspect] > dispatchEvent error:$throwable")
            }
        }
    }

    /**
     * Returns the patch's Boolean when a patch handles this call. Otherwise it returns false, so
     * no intercept takes the action over and the caller keeps its own handling.
     */
    fun anyMatch(function: ActivityEvent.() -> Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(function), this, changeQuickRedirect, false, 759, arrayOf<Class<*>>(Function1::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {

            return result.result as Boolean
        }

        return false
    }


    /**
     * Each dispatch method turns its arguments into an ActivityListener receiver callback and
     * passes it to dispatchEvent, so all of them share its snapshot and error handling.
     */
    fun dispatchActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        dispatchEvent(ActivityCreatedDispatch(activity, savedInstanceState))

    fun dispatchActivityRestarted(activity: Activity) = dispatchEvent(ActivityRestartedDispatch(activity))

    fun dispatchActivityStarted(activity: Activity) = dispatchEvent(ActivityStartedDispatch(activity))

    fun dispatchActivityResumed(activity: Activity) = dispatchEvent(ActivityResumedDispatch(activity))

    fun dispatchActivityPaused(activity: Activity) = dispatchEvent(ActivityPausedDispatch(activity))

    fun dispatchActivityStopped(activity: Activity) = dispatchEvent(ActivityStoppedDispatch(activity))

    fun dispatchActivityDestroyed(activity: Activity) = dispatchEvent(ActivityDestroyedDispatch(activity))

    fun dispatchActivitySaveInstanceState(activity: Activity, outState: Bundle?) =
        dispatchEvent(ActivitySaveInstanceStateDispatch(activity, outState))

    fun dispatchOnNewIntent(activity: Activity, intent: Intent?) = dispatchEvent(NewIntentDispatch(activity, intent))

    fun dispatchOnActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        dispatchEvent(ActivityResultDispatch(activity, requestCode, resultCode, data))

    fun dispatchOnRequestPermissionsResult(
        activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) = dispatchEvent(RequestPermissionsResultDispatch(activity, requestCode, permissions, grantResults))

    /**
     * The intercepts return true when the call was taken over and the activity must not go on with
     * its own handling.
     */
    fun interceptFinish(activity: Activity): Boolean = anyMatch(FinishIntercept(activity))

    /**
     * Like interceptFinish, these return anyMatch's answer unchanged, and a null intent or
     * KeyEvent is passed on as is.
     */
    fun interceptStartActivityForResult(activity: Activity, intent: Intent?, requestCode: Int, options: Bundle?): Boolean =
        anyMatch(ActivityAspectInterceptStartActivityForResult(activity, intent, requestCode, options))

    fun interceptOnBackPressed(activity: Activity): Boolean = anyMatch(ActivityAspectInterceptOnBackPressed(activity))

    fun interceptOnKeyUp(activity: Activity, keyCode: Int, event: KeyEvent?): Boolean =
        anyMatch(ActivityAspectInterceptOnKeyUp(activity, keyCode, event))

    fun interceptOnKeyDown(activity: Activity, keyCode: Int, event: KeyEvent?): Boolean =
        anyMatch(ActivityAspectInterceptOnKeyDown(activity, keyCode, event))

    fun interceptOnKeyLongPress(activity: Activity, keyCode: Int, event: KeyEvent?): Boolean =
        anyMatch(ActivityAspectInterceptOnKeyLongPress(activity, keyCode, event))

    fun interceptOnKeyMultiple(activity: Activity, keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean =
        anyMatch(ActivityAspectInterceptOnKeyMultiple(activity, keyCode, repeatCount, event))
}
