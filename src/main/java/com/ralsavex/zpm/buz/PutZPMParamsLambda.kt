/*
 * Writes each entry of the constructor's string map into the target map passed to invoke,
 * replacing values under matching keys. Keys the source lacks keep their current values of any
 * type.
 */
package com.ralsavex.zpm.buz

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PutZPMParamsLambda(private val params: Map<String, String>) :
    Function1<MutableMap<String, Any?>, Unit> {

    companion object {
        @JvmField
        public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? =
            null
    }

    override fun invoke(paramsMap: MutableMap<String, Any?>) {
        // A supported PatchProxy result ends the call before any entry is written.
        if (PatchProxy.proxy(
                arrayOf(paramsMap),
                this,
                changeQuickRedirect,
                false, 33025,
                arrayOf(MutableMap::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        params.forEach {
            if (it.value != null) {
                // With params {id=7} and target {id=3, n=1}, the target becomes {id=7, n=1}.
                paramsMap[it.key] = it.value
            }
        }
    }
}
