/*
 * Function object that logs exposure trace parameters through the owning ExposureTracer's logger
 * and then reports them to ZpmEventReporter as an explosureGoods event under that tracer's pageId.
 */
package com.ralsavex.zpm.explosuregoods

import app.zpm.track.ZpmEventReporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * TAG: 上报数据
 */
class TrackExposureLambda(private val _this: ExposureTracer) : (Map<String, String>) -> Unit {
    override fun invoke(traceParams: Map<String, String>){
        if (PatchProxy.proxy(arrayOf(traceParams), this, changeQuickRedirect, false, 33188, arrayOf(Map::class.java), Void.TYPE).isSupported) return
        // with(_this) resolves getLogger() and pageId on the tracer.
        with(_this) {
            getLogger().log("traceExposure explosureGoods $traceParams")
            // A mutable copy is passed, so the caller's map is not handed over.
            ZpmEventReporter.trackWithParams("explosureGoods", pageId, traceParams.toMutableMap())
        }
    }
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
     } 
}
