/*
 * Mutable property reference to the enable flag of one bound ExposureTracer. get returns the flag,
 * or a redirected value, and set stores the value cast to Boolean. Any non-Boolean value throws a
 * ClassCastException, and a supported redirect skips the write entirely.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ExposureTracerBindListContainer8(target: Any?) : MutablePropertyReference0Impl(target, ExposureTracer::class.java, "enable", "getEnable()Z", 0) {

    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 33181, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        (receiver as ExposureTracer).enable = value as Boolean
    }

    override fun get(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33180, arrayOf<Class<*>>(), Any::class.java)
        return if (proxy.isSupported) proxy.result else (receiver as ExposureTracer).enable
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
