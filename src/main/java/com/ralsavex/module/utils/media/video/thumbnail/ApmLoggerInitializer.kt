/*
 * Acts as a no-argument function that returns an ApmPageLogger; each invoke calls
 * ApmPageLogger.create with "zzvideo" unless PatchProxy answers first.
 */
package com.ralsavex.module.utils.media.video.thumbnail

import apm.log.ApmPageLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object ApmLoggerInitializer : () -> ApmPageLogger {
    // Robust hot-patch redirect slot
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): ApmPageLogger {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25229, emptyArray<Class<*>>(),
                ApmPageLogger::class.java)
        // A supported result replaces the whole body, including the default logger.
        if (result.isSupported) {
            return result.result as ApmPageLogger
        }
        return ApmPageLogger.create("zzvideo")
    }
}
