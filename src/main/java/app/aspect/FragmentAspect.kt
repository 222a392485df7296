/*
 * Mirrors ActivityAspect for fragments. Lifecycle callbacks are fanned out to registered
 * FragmentListener objects, and startActivity launches are offered to anyMatch for takeover.
 * dispatchEvent snapshots the listener set under its lock, runs the callback on each entry, and
 * logs any failure without stopping the loop. anyMatch returns a patch's Boolean, or false. Both
 * try PatchProxy with the shared changeQuickRedirect before anything else.
 */
package app.aspect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.log.Logger2
import kotlin.jvm.functions.Function1
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnAttach
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnCreate
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnDestroy
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnDestroyView
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnDetach
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnHiddenChanged
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnPause
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnResume
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnStart
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnStop
import com.ralsavex.base.page.aspect.FragmentAspectDispatchOnViewCreated
import com.ralsavex.base.page.aspect.FragmentAspectDispatchSetUserVisibleHint
import com.ralsavex.base.page.aspect.InterceptStartActivityLambda
import com.ralsavex.base.page.aspect.InterceptStartActivityForResultLambda

internal object FragmentAspect {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Registered listeners in insertion order, with equal listeners stored once. dispatchEvent
     * reads the set under its own monitor.
     */
    @JvmField
    val listeners = mutableSetOf<FragmentListener>()

    fun dispatchEvent(function: FragmentListener.() -> Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(function), this, changeQuickRedirect, false, 845, arrayOf<Class<*>>(Function1::class.java), Void.TYPE
            ).isSupported) {
            return
        }

        // A patch may return the array to use. A null result skips dispatch.
        val listenersResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 844, arrayOf<Class<*>>(), Array<FragmentListener>::class.java
        )
        val listeners = if (listenersResult.isSupported) {
            listenersResult.result as Array<FragmentListener>?
        } else {
            // The copy is taken under the lock, so registration changes during the loop do not
            // affect it. Zero listeners yield null and nothing runs. The name here still refers to
            // the field.
            synchronized(listeners) {
                if (listeners.size > 0) listeners.toTypedArray() else null
            }
        }

        // runCatching catches any Throwable, Errors included, so every failure from a listener is
        // logged and the next listener still runs.
        listeners?.forEach { listener ->
            runCatching { listener.function() }
                .onFailure {
                    Logger2.log(30, "[FragmentAspect] > dispatchEvent error:$it")
                }
        }
    }

    /**
     * Gives a patch's Boolean when a patch handles the call. Otherwise it gives false, which
     * leaves the fragment to start the activity itself.
     */
    fun anyMatch(function: FragmentEvent.() -> Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(function), this, changeQuickRedirect, false, 846, arrayOf<Class<*>>(Function1::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }

        return false
    }


    /**
     * Each dispatch method packages its arguments as a FragmentListener receiver callback for
     * dispatchEvent.
     */
    fun dispatchOnAttach(fragment: Fragment, context: Context) = dispatchEvent(FragmentAspectDispatchOnAttach(fragment, context))

    fun dispatchOnCreate(fragment: Fragment, savedInstanceState: Bundle?) =
        dispatchEvent(FragmentAspectDispatchOnCreate(fragment, savedInstanceState))

    fun dispatchOnViewCreated(fragment: Fragment, view: View, savedInstanceState: Bundle?) =
        dispatchEvent(FragmentAspectDispatchOnViewCreated(fragment, view, savedInstanceState))

    fun dispatchOnStart(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnStart(fragment))

    fun dispatchOnResume(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnResume(fragment))

    fun dispatchOnPause(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnPause(fragment))

    fun dispatchOnStop(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnStop(fragment))

    fun dispatchOnDestroyView(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnDestroyView(fragment))

    fun dispatchOnDestroy(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnDestroy(fragment))

    fun dispatchOnDetach(fragment: Fragment) = dispatchEvent(FragmentAspectDispatchOnDetach(fragment))

    fun dispatchOnHiddenChanged(fragment: Fragment, hidden: Boolean) = dispatchEvent(FragmentAspectDispatchOnHiddenChanged(fragment, hidden))

    fun dispatchSetUserVisibleHint(fragment: Fragment, isVisibleToUser: Boolean) =
        dispatchEvent(FragmentAspectDispatchSetUserVisibleHint(fragment, isVisibleToUser))

    /**
     * The intercepts return true when the launch was taken over and the fragment must not start it.
     */
    fun interceptStartActivity(fragment: Fragment, intent: Intent?, options: Bundle?): Boolean =
        intent != null && anyMatch(InterceptStartActivityLambda(fragment, intent, options))

    /**
     * As in interceptStartActivity, a null intent short-circuits to false before anyMatch runs, so
     * that launch is never taken over. A non-null intent is passed on, matching FragmentEvent's
     * non-null parameter.
     */
    fun interceptStartActivityForResult(fragment: Fragment, intent: Intent?, requestCode: Int, options: Bundle?): Boolean =
        intent != null && anyMatch(InterceptStartActivityForResultLambda(fragment, intent, requestCode, options))
}
