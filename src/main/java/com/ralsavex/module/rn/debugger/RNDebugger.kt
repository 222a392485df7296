/*
 * Holds process-wide debug state in one object: a weakly held activity, an enable flag and a map
 * of containers keyed by unique id. init must be called with the Application to register the
 * lifecycle callbacks.
 */
package com.ralsavex.module.rn.debugger

import android.app.Activity
import android.app.Application
import app.res.color2.RnDebuggerLifecycleCallbacks
import app.rn.container.host.RNContainerHost
import java.lang.ref.WeakReference

/**
 * RN调试器
 *
 */
internal object RNDebugger {

    /**
     * 调试界面
     */
    @JvmField
    internal var currentActivity: WeakReference<Activity>? = null

    /**
     * 是否启动调试
     */
    @JvmField
    internal var debugEnabled = false


    /**
     * ReactNative的容器
     */
    @get:JvmName("getRnContainerMap")
    internal val rnContainers: MutableMap<String, RNContainerHost> by lazy {
        // Insertion order is kept, so iterating the map lists containers in the order they were
        // added.
        LinkedHashMap<String, RNContainerHost>()
    }

    internal fun getRnContainers(): Map<String, RNContainerHost> {
        // Returns the live map under a read-only type rather than a copy, so later additions show
        // through.
        return rnContainers
    }

    /**
     * 按容器唯一标识取登记的容器；未登记时为 null
     */
    internal fun getRnContainer(uniqueId: String): RNContainerHost? {
        return rnContainers[uniqueId]
    }

    /**
     * 调试界面关闭后移除该容器的登记
     */
    internal fun removeRnContainer(uniqueId: String) {
        // Removing an id that was never registered changes nothing.
        rnContainers.remove(uniqueId)
    }

    /**
     * 初始化：记录当前 resume 的页面，供调试界面使用
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(RnDebuggerLifecycleCallbacks())
    }
}
