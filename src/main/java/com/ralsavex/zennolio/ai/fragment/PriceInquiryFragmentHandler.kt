/*
 * Creates a main-thread Handler through a () -> Any? function object, where invoke passes to
 * create and each step lets a Robust patch supply the result first.
 */
package com.ralsavex.zennolio.ai.fragment

import android.os.Handler
import android.os.Looper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PriceInquiryFragmentHandler : () -> Any? {


    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2828, arrayOf(), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        return this.create()
    }


    fun create(): Handler {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2827, arrayOf(), Handler::class.java)
        if (result.isSupported) {
            return result.result as Handler
        }
        // Binding to the main Looper means posted work runs on the UI thread whichever thread
        // calls create; each call makes a new Handler.
        return Handler(Looper.getMainLooper())
    }

    /**
     * Hook set by Robust hot patches to redirect the calls above.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
