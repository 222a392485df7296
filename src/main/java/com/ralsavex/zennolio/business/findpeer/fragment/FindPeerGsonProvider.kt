/*
 * Factory object matching the () -> Gson function type. Each call builds a new default Gson,
 * unless PatchProxy reports a supported result, which is returned instead.
 */
package com.ralsavex.zennolio.business.findpeer.fragment

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FindPeerGsonProvider : () -> Gson {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Gson {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4798, arrayOf(), Gson::class.java)
        val gson = if (!result.isSupported) {
            Gson()
        } else {
            result.result as Gson
        }
        return gson
    }
}
