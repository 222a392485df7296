/*
 * Supplies an ASRHolder through a () -> Any? function object: invoke defers to create, and both
 * first let a Robust patch supply the value through PatchProxy.
 */
package com.ralsavex.zennolio.ai.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.asr.ASRHolder

object PriceInquiryFragmentASRHolder : () -> Any? {


    override fun invoke(): Any? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2826, arrayOf(), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        return this.create()
    }

    fun create(): ASRHolder {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2825, arrayOf(), ASRHolder::class.java)
        if (result.isSupported) {
            return result.result as ASRHolder
        }
        // Each call builds a new holder and this object keeps no reference to it, so ownership
        // passes wholly to the caller.
        return ASRHolder()
    }

    /**
     * Hook set by Robust hot patches to redirect the calls above.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
