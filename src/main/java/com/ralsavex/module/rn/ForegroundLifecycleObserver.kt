/*
 * On every start, measures time since the previous start using the shared
 * RNContainerManager.lastActiveTime. Past 180000 ms it logs the gap and calls
 * launch("foreground"), then stores the current time.
 */
package com.ralsavex.module.rn

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 应用回到前台且距上次回到前台超过3分钟时，通知RN容器管理器
 */
class ForegroundLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (PatchProxy.proxy(arrayOf<Any>(owner), this, changeQuickRedirect, false, 23426, arrayOf<Class<*>>(LifecycleOwner::class.java), Void.TYPE).isSupported) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Zero means there was no earlier start, so the first start only records the time; e.g.
        // 1000000 then 1200000 gives 200000 > 180000, which is logged as 200s.
        if (RNContainerManager.lastActiveTime > 0 && currentTimeMillis - RNContainerManager.lastActiveTime > 180000) {
            RNContainerManager.logger.info("appForegroundedAfterInterval interval: " + ((currentTimeMillis - RNContainerManager.lastActiveTime) / 1000) + 's')
            RNContainerManager.instance.launch("foreground")
        }
        RNContainerManager.lastActiveTime = currentTimeMillis
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
