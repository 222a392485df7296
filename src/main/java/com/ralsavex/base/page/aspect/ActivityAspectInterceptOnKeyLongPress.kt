/*
 * Captures the Activity, key code and nullable KeyEvent of a long press and, when invoked with an
 * ActivityEvent, calls its onKeyLongPress with them. Whatever Boolean comes back is returned
 * unchanged, unless a Robust patch supplies the result instead.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.view.KeyEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.aspect.ActivityEvent

class ActivityAspectInterceptOnKeyLongPress(
        private val activity:Activity,
        private val keyCode: Int,
        private val event: KeyEvent?
) :Function1<ActivityEvent,Boolean>{
    override fun invoke(intercept: ActivityEvent): Boolean {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 806, arrayOf<Class<*>>(ActivityEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return  intercept.onKeyLongPress(activity,keyCode,event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
