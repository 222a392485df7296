/*
 * Wraps a back press as a function object: built with one Activity, it passes that Activity to
 * whatever ActivityEvent it is invoked with and returns that handler's Boolean, unless a Robust
 * patch answers the proxy call first.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.aspect.ActivityEvent

class ActivityAspectInterceptOnBackPressed(private val activity: Activity) :
        Function1<ActivityEvent, Boolean> {
    override fun invoke(intercept: ActivityEvent): Boolean {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 802, arrayOf<Class<*>>(ActivityEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            // A patch's answer replaces the handler call entirely, so onBackPressed is never
            // reached on this path.
            return result.result as Boolean
        }
        return intercept.onBackPressed(activity)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
