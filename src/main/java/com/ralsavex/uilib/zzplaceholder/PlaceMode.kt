/*
 * Enumerates where a placeholder image sits: centered, automatic, or at the top with or without a
 * margin.
 */
package com.ralsavex.uilib.zzplaceholder

import com.meituan.robust.ChangeQuickRedirect

/**
 * Description:占位图布局模式
 */
enum class PlaceMode {
    CENTER,//展示在中间
    AUTO,//自动
    TOP_MARGIN_20,//marginTop 20
    TOP;//marginTop0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
