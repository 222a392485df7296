/*
 * Wraps one ExposureTracer's private onExposure as a three-argument function. The untyped invoke
 * casts the first argument to View and the third to ItemExposureData, and passes the second
 * through unchanged. It then calls the typed invoke and returns Unit. The typed invoke forwards to
 * the static ExposureTracer.onExposure with the bound receiver. Either step is skipped when its
 * own PatchProxy redirect supports the call.
 */
package com.ralsavex.zpm.explosuregoods

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import lib.core.tracking.exposure.ItemExposureData

import kotlin.jvm.internal.FunctionReferenceImpl

class ExposureTracerBindListContainer2(target: Any?) : FunctionReferenceImpl(3, target, ExposureTracer::class.java, "onExposure", "onExposure(Landroid/view/View;Ljava/lang/Object;Lcom/ralsavex/zpm/explosuregoods/ItemExposureData;)V", 0), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(p1, p2, p3), this, changeQuickRedirect, false, 33169, arrayOf<Class<*>>(Any::class.java, Any::class.java, Any::class.java), Any::class.java)
        if (proxy.isSupported) {
            return proxy.result
        }
        // Only p1 and p3 are cast, so p2 may be null or any object.
        invoke(p1 as View, p2, p3 as ItemExposureData)
        return Unit
    }

    fun invoke(view: View, item: Any?, data: ItemExposureData) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, item, data), this, changeQuickRedirect, false, 33168, arrayOf<Class<*>>(View::class.java, Any::class.java, ItemExposureData::class.java), Void.TYPE).isSupported) {
            return
        }
        ExposureTracer.onExposure(receiver as ExposureTracer, view, item, data)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
