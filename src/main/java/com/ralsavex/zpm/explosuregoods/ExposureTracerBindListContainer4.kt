/*
 * Mutable property reference to the enable flag of one bound ExposureTracer. get returns the flag,
 * or a redirected value, and set writes it. set casts its argument to Boolean, so any other value
 * throws a ClassCastException. A supported redirect skips the write entirely.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ExposureTracerBindListContainer4(target: Any?) : MutablePropertyReference0Impl(target, ExposureTracer::class.java, "enable", "getEnable()Z", 0) {

    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 33173, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        (receiver as ExposureTracer).enable = value as Boolean
    }

    override fun get(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33172, arrayOf<Class<*>>(), Any::class.java)
        return if (proxy.isSupported) proxy.result else (receiver as ExposureTracer).enable
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
