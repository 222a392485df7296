/*
 * A singleton no-argument function that returns a new, empty SparseIntArray on each unpatched
 * call, so each caller gets its own array.
 */
package com.ralsavex.zpm.explosur

import android.util.SparseIntArray

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object RecyclerViewExposureHelper1TracedArray : Function0<SparseIntArray> {

    @JvmField
    public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(): SparseIntArray {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any?>(0),
            this,
            changeQuickRedirect,
            false, 33106,
            arrayOfNulls<Class<*>?>(0),
            android.util.SparseIntArray::class.java
        )
        // When the proxy handles the call, its result is cast and returned in place of a new
        // array.
        if (result.isSupported) {
            return result.result as android.util.SparseIntArray
        }
        return SparseIntArray()
    }


}
