/*
 * One-argument function holding an ExposureTracer that maps a list of pending exposure records to
 * a string map. The untyped invoke casts its argument to List<ItemExposureData> and calls the
 * typed invoke. The typed invoke gets its result only from its PatchProxy redirect. Without a
 * redirect, it returns null for every list, including an empty one.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import lib.core.tracking.exposure.ItemExposureData

import kotlin.jvm.internal.Lambda

class ExposureTracerTrackExposure11(@JvmField val tracer: ExposureTracer) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 33187, arrayOf<Class<*>>(Any::class.java), Any::class.java)
        if (proxy.isSupported) {
            return proxy.result
        }
        @Suppress("UNCHECKED_CAST")
        return invoke(p1 as List<ItemExposureData>)
    }

    fun invoke(pendingList: List<ItemExposureData>): Map<String, String>? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(pendingList), this, changeQuickRedirect, false, 33186, arrayOf<Class<*>>(List::class.java), Map::class.java)
        if (proxy.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxy.result as Map<String, String>?
        }
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
