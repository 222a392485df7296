/*
 * Stores the arguments of a startActivityForResult call (the Intent, request code and options
 * Bundle) together with the calling Activity. When it is invoked, it passes them to the
 * ActivityEvent's onStartActivityForResult and returns that Boolean.
 */
package com.ralsavex.base.page.aspect

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.aspect.ActivityEvent

class ActivityAspectInterceptStartActivityForResult(
        private val activity: Activity,
        private val intent: Intent?,
        private val requestCode: Int,
        private val options: Bundle?
) : Function1<ActivityEvent, Boolean> {
    override fun invoke(intercept: ActivityEvent): Boolean {
        // Robust hot-fix dispatch: a loaded patch replaces this body
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 812, arrayOf<Class<*>>(ActivityEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Both intent and options may be null and are forwarded unchanged; requestCode is not
        // validated here.
        return intercept.onStartActivityForResult(activity, intent, requestCode, options)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
