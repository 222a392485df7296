/*
 * Carries the arguments of a repeated-key event from an Activity (key code, repeat count and a
 * KeyEvent that may be null) and hands them to the onKeyMultiple method of the ActivityEvent it is
 * invoked with. The count is forwarded without any check on its range.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.view.KeyEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.aspect.ActivityEvent

class ActivityAspectInterceptOnKeyMultiple(
        private val activity:Activity,
        private val keyCode: Int,
        private val count: Int,
        private val event: KeyEvent?
) :Function1<ActivityEvent,Boolean>{
    override fun invoke(intercept: ActivityEvent): Boolean {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 808, arrayOf<Class<*>>(ActivityEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The captured fields are used exactly as they were given to the constructor, so one
        // instance replays the same event on every call.
        return  intercept.onKeyMultiple(activity,keyCode,count,event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
