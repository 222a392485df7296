/*
 * Captures the arguments of a fragment's startActivityForResult call. When invoked with a
 * FragmentEvent, it hands them to that event's onStartActivityForResult and returns its Boolean
 * answer.
 */
package com.ralsavex.base.page.aspect

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.aspect.FragmentEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InterceptStartActivityForResultLambda(
    private val fragment: Fragment,
    private val intent: Intent,
    private val requestCode: Int,
    private val options: Bundle?
) : Function1<FragmentEvent, Boolean> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(intercept: FragmentEvent): Boolean {
        // If a Robust patch is installed in changeQuickRedirect and supports this method, its
        // result replaces the call below; otherwise proxy reports the method as unsupported.
        val result = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 887, arrayOf<Class<*>>(FragmentEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return intercept.onStartActivityForResult(fragment, intent, requestCode, options)
    }
}
