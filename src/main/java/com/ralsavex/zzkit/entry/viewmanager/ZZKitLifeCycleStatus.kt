/*
 * Lifecycle states recorded per activity. ZZKitViewManager restores or reshows kit views only when
 * the recorded state is RESUME.
 */
package com.ralsavex.zzkit.entry.viewmanager

import com.meituan.robust.ChangeQuickRedirect

/**
 * @description 此类描述一个代表Activity生命周期的枚举类
 */
enum class ZZKitLifeCycleStatus {
    CREATED,
    RESUME,
    STOPPED,
    DESTROYED;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
