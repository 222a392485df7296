/*
 * Creates the set that holds pending exposure records and shares the factory through INSTANCE.
 * invoke defers to createPendingExposures unless its own redirect answers. createPendingExposures
 * returns either a redirected HashSet or a new empty one.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import lib.core.tracking.exposure.ItemExposureData

import java.util.HashSet

import kotlin.jvm.internal.Lambda

class ExposureTracerPendingExposures2 : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33185, arrayOf<Class<*>>(), Any::class.java)
        return if (proxy.isSupported) proxy.result else createPendingExposures()
    }

    fun createPendingExposures(): HashSet<ItemExposureData> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33184, arrayOf<Class<*>>(), HashSet::class.java)
        @Suppress("UNCHECKED_CAST")
        return if (proxy.isSupported) proxy.result as HashSet<ItemExposureData> else HashSet()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = ExposureTracerPendingExposures2()
    }
}
