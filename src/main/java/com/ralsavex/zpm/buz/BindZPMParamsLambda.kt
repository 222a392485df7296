/*
 * Copies each entry with a non-null value from the constructor's map into the map passed to
 * invoke, overwriting values under the same keys. Null values are skipped, so they never remove or
 * blank an entry already present.
 */
package com.ralsavex.zpm.buz

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BindZPMParamsLambda(private val params: Map<String, String?>) :
    Function1<MutableMap<String, String?>, Unit> {

    companion object {
        @JvmField
        public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? =
            null
    }

    override fun invoke(paramsMap: MutableMap<String, String?>) {
        // When PatchProxy reports the call as supported, the copy is skipped and the target map
        // stays untouched.
        if (PatchProxy.proxy(
                arrayOf(paramsMap),
                this,
                changeQuickRedirect,
                false, 33023,
                arrayOf(MutableMap::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // For params {a=1, b=null} and target {b=x}, the target becomes {b=x, a=1}.
        params.forEach {
            if (it.value != null) {
                paramsMap[it.key] = it.value
            }
        }
    }
}
