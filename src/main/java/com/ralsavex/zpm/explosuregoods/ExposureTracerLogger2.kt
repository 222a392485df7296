/*
 * Builds the LogSink used for exposure logging and shares the factory through INSTANCE. invoke
 * returns createLogger's result unless its own redirect answers. createLogger first tries the
 * RedirectHolder redirect with the tag "ExplosureGoods". If that is unsupported, it picks a
 * TaggedLogger in debug mode and a NoOpLogger otherwise, both with the same tag.
 */
package com.ralsavex.zpm.explosuregoods

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zpm.ZPMManager

import app.zpm.track.LogSink
import app.zpm.track.NoOpLogger
import app.robust.flag.RedirectHolder
import app.zpm.track.TaggedLogger

import kotlin.jvm.internal.Lambda

class ExposureTracerLogger2 : Lambda<Any?>(0), Function0<Any?> {

    fun createLogger(): LogSink {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33182, arrayOf<Class<*>>(), LogSink::class.java)
        if (proxy.isSupported) {
            return proxy.result as LogSink
        }
        val tagProxy = PatchProxy.proxy(arrayOf<Any?>("ExplosureGoods"), null, RedirectHolder.changeQuickRedirect, true, 32874, arrayOf<Class<*>>(String::class.java), LogSink::class.java)
        val logger: LogSink
        if (tagProxy.isSupported) {
            logger = tagProxy.result as LogSink
        } else {
            // debugMode is read only when the logger is created. A logger made outside debug mode
            // stays a NoOpLogger even if the mode changes later.
            logger = if (ZPMManager.debugMode) TaggedLogger("ExplosureGoods") else NoOpLogger("ExplosureGoods")
        }
        return logger
    }

    override fun invoke(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33183, arrayOf<Class<*>>(), Any::class.java)
        return if (proxy.isSupported) proxy.result else createLogger()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = ExposureTracerLogger2()
    }
}
