package com.ralsavex.zzkit.entry.viewmanager

import android.content.Context
import android.widget.FrameLayout

/**
 * 挂在 decorView 上、承载所有 kitview 的容器
 * @param layoutFlag 容器层级标记（100: 页面根容器）
 */
class ZZKitFrameLayout(context: Context, val layoutFlag: Int) : FrameLayout(context) {
    init {
        // receives the back key through its OnKeyListener
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
