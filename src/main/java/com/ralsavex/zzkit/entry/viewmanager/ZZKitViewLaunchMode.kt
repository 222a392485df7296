/*
 * Two launch modes for kit views, plus a patch hook field; no behavior.
 */
package com.ralsavex.zzkit.entry.viewmanager

import com.meituan.robust.ChangeQuickRedirect

/**
 * 页面启动模式
 */
enum class ZZKitViewLaunchMode {
    SINGLE_INSTANCE,

    COUNTDOWN;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
