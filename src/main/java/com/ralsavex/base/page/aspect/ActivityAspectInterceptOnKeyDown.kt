/*
 * Holds the arguments of a key-down on an Activity (the key code and a KeyEvent that may be null)
 * and applies them to any ActivityEvent passed to invoke, returning that handler's Boolean as is.
 * Because it implements Function1, an instance fits wherever an (ActivityEvent) -> Boolean lambda
 * is expected.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.view.KeyEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.aspect.ActivityEvent

class ActivityAspectInterceptOnKeyDown(
        private val activity:Activity,
        private val keyCode: Int,
        private val event: KeyEvent?
) :Function1<ActivityEvent,Boolean>{
    override fun invoke(intercept: ActivityEvent): Boolean {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 804, arrayOf<Class<*>>(ActivityEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return intercept.onKeyDown(activity,keyCode,event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
