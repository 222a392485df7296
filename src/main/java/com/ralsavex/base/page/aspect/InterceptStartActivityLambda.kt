/*
 * Captures a fragment's startActivity call, which is an intent plus an optional options bundle
 * with no request code. On invoke it passes them to the given FragmentEvent's onStartActivity and
 * returns that Boolean.
 */
package com.ralsavex.base.page.aspect

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.aspect.FragmentEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InterceptStartActivityLambda(
    private val fragment: Fragment,
    private val intent: Intent,
    private val options: Bundle?
) : Function1<FragmentEvent, Boolean> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(intercept: FragmentEvent): Boolean {
        // An installed Robust patch that supports this method answers in place of the
        // FragmentEvent.
        val result = PatchProxy.proxy(arrayOf<Any?>(intercept), this, changeQuickRedirect, false, 885, arrayOf<Class<*>>(FragmentEvent::class.java), Boolean::class.javaObjectType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return intercept.onStartActivity(fragment, intent, options)
    }
}
