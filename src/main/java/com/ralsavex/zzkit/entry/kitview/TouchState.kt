/*
 * Internal two-value state, moving or still, carrying the same nullable patch-redirect field as
 * other classes.
 */
package com.ralsavex.zzkit.entry.kitview

import com.meituan.robust.ChangeQuickRedirect

internal enum class TouchState {
    /**
     * 移动状态
     */
    STATE_MOVE,

    /**
     * 静止状态
     */
    STATE_STOP;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
