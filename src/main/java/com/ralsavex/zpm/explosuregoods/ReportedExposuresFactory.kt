/*
 * Supplies empty HashSet<ExposureInfo> instances through a zero-argument function object, so the
 * object itself can be passed wherever a () -> HashSet factory is expected. invoke delegates to
 * createSet, and each of them first lets PatchProxy answer when changeQuickRedirect handles the
 * call.
 */
package com.ralsavex.zpm.explosuregoods

import app.list.event.ExposureInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * SectionRecorder 已上报曝光集合的初始值工厂
 */
object ReportedExposuresFactory : () -> HashSet<ExposureInfo> {
    /**
     * 创建已上报的曝光商品集合
     */
    fun createSet() : HashSet<ExposureInfo> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33203, arrayOf(), HashSet::class.java)
        if (result.isSupported) return result.result as HashSet<ExposureInfo>
        // Without a redirect, each call builds a new set, so two recorders never share one.
        return HashSet<ExposureInfo>()
    }

    override fun invoke():HashSet<ExposureInfo> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33204, arrayOf(), Any::class.java)
        if (result.isSupported) return result.result as HashSet<ExposureInfo>
        return createSet()
    }
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
}
