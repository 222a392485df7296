/*
 * Packages a key-up on an Activity into a function object. Invoking it with an ActivityEvent calls
 * that object's onKeyUp with the stored key code and nullable KeyEvent and returns its Boolean,
 * unless the Robust proxy reports a patched result.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.view.KeyEvent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.aspect.ActivityEvent

class ActivityAspectInterceptOnKeyUp(
        private val activity:Activity,
        private val keyCode: Int,
        private val event: KeyEvent?
) :Function1<ActivityEvent,Boolean>{
    override fun invoke(intercept: ActivityEvent): Boolean {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 810, arrayOf<Class<*>>(ActivityEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            // The cast expects the patch to produce a Boolean result.
            return result.result as Boolean
        }
        return  intercept.onKeyUp(activity,keyCode,event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
