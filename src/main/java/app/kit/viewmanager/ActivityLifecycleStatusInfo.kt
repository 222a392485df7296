/*
 * Mutable per-activity entry holding its last lifecycle status, whether stop has run, and its
 * class name.
 */
package app.kit.viewmanager

import com.ralsavex.zzkit.entry.viewmanager.ZZKitLifeCycleStatus

data class ActivityLifecycleStatusInfo(
    var isInvokeStopMethod: Boolean? = false, //是否已经执行过stopped方法
    var lifeCycleStatus: ZZKitLifeCycleStatus? = ZZKitLifeCycleStatus.CREATED,
    var activityName: String? = ""
)
