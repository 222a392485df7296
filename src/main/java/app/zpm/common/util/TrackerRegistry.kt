/*
 * Gathers tracking listeners in a CopyOnWriteArrayList that any thread may add to.
 */
package app.zpm.common.util

import app.zpm.base.listener.TrackingListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 埋点跟踪器注册表：ZPMManager 初始化时登记各类通用点击跟踪器
 */
object TrackerRegistry {
    private val trackers = CopyOnWriteArrayList<TrackingListener>()

    /**
     * Duplicates are kept: registering one tracker twice stores it twice.
     */
    fun register(tracker: TrackingListener) {
        trackers.add(tracker)
    }
}
