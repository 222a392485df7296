/*
 * Wraps one ExposureTracer's private onIntercept as a one-argument function, with its own
 * redirect. The untyped invoke casts its argument to ItemExposureData and calls the typed invoke.
 * The typed invoke asks the static ExposureTracer.onIntercept about the bound receiver. A
 * supported PatchProxy redirect at either level supplies the result instead.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import lib.core.tracking.exposure.ItemExposureData

import kotlin.jvm.internal.FunctionReferenceImpl

class ExposureTracerBindListContainer5(target: Any?) : FunctionReferenceImpl(1, target, ExposureTracer::class.java, "onIntercept", "onIntercept(Lcom/ralsavex/zpm/explosuregoods/ItemExposureData;)Z", 0), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 33175, arrayOf<Class<*>>(Any::class.java), Any::class.java)
        if (proxy.isSupported) {
            return proxy.result
        }
        // A non-ItemExposureData argument throws a ClassCastException here.
        return invoke(p1 as ItemExposureData)
    }

    fun invoke(data: ItemExposureData): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 33174, arrayOf<Class<*>>(ItemExposureData::class.java), Boolean::class.javaObjectType)
        return if (proxy.isSupported) proxy.result as Boolean else ExposureTracer.onIntercept(receiver as ExposureTracer, data)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
