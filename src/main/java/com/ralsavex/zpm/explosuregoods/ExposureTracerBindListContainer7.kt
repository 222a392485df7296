/*
 * Runs one bound ExposureTracer's trackExposure as a no-argument function. invoke calls
 * runTrackExposure and returns Unit, and runTrackExposure calls trackExposure on the bound
 * receiver. Each step is skipped when its own PatchProxy redirect reports the call supported.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.internal.FunctionReferenceImpl

class ExposureTracerBindListContainer7(target: Any?) : FunctionReferenceImpl(0, target, ExposureTracer::class.java, "trackExposure", "trackExposure()V", 0), Function0<Any?> {

    override fun invoke(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33179, arrayOf<Class<*>>(), Any::class.java)
        if (proxy.isSupported) {
            return proxy.result
        }
        runTrackExposure()
        return Unit
    }

    fun runTrackExposure() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33178, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        (receiver as ExposureTracer).trackExposure()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
