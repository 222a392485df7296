/*
 * Holds process-wide kit flags and the per-activity lifecycle map that ZZKitViewManager reads when
 * an activity resumes. The map is keyed by the activity class's canonical name and is created on
 * first access. getActivityLifecycleInfos hands out the live mutable map, so writes by any caller
 * are seen by all later readers.
 */
package com.ralsavex.zzkit.entry.viewmanager

import app.kit.viewmanager.ActivityLifecycleStatusInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @description 此类用于管理整个应用的Activity生命周期信息
 */
object ZZKitManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Read when an activity resumes; while false, stored KitViewImpl entries are neither
     * relaunched nor reshown.
     */
    @JvmField
    var debugMode: Boolean = false

    /**
     * Written in ZZKitViewManager.onActivityResumed. It becomes false when a KitViewImpl entry is
     * skipped because debugMode is off, and true when one is restored.
     */
    @JvmField
    var debugViewShown: Boolean = false

    /**
     * 入口是否处于显示状态（ZZKit.show / hide）
     */
    @JvmField
    var showing: Boolean = false

    /**
     * 入口按钮当前是否可见
     */
    @JvmField
    var entryVisible: Boolean = false

    /**
     * 页面挂载时是否展示入口按钮
     */
    @JvmField
    var showEntry: Boolean = false

    /**
     * 入口按钮是否已挂到当前页面
     */
    @JvmField
    var entryShown: Boolean = false

    /**
     * Built once. If PatchProxy supplies a map at that moment, that map is cached for the life of
     * the process instead of a new empty one.
     */
    private val ACTIVITY_LIFECYCLE_INFOS: MutableMap<String, ActivityLifecycleStatusInfo?> by lazy {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            com.ralsavex.zzkit.entry.viewmanager.ZZKitManager.changeQuickRedirect,
            false,
            34977,
            arrayOf(),
            MutableMap::class.java
        )
        if (result.isSupported) {
            return@lazy result.result as MutableMap<String, ActivityLifecycleStatusInfo?>
        }
        mutableMapOf<String, ActivityLifecycleStatusInfo?>()
    }

    /**
     * A patched result is returned directly and does not replace the cached map.
     */
    fun getActivityLifecycleInfos(): MutableMap<String, ActivityLifecycleStatusInfo?> {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            com.ralsavex.zzkit.entry.viewmanager.ZZKitManager.changeQuickRedirect,
            false,
            34976,
            arrayOf(),
            MutableMap::class.java
        )
        if (result.isSupported) {
            return result.result as MutableMap<String, ActivityLifecycleStatusInfo?>
        }

        return ACTIVITY_LIFECYCLE_INFOS
    }
}
