/*
 * Adds the status bar height, read once from the registered device info, to a view's top margin or
 * top padding.
 */
package com.ralsavex.zennolio.common.utils

import android.view.View
import android.view.ViewGroup
import app.base.util.DeviceInfo
import app.base.util.ServiceRegistry

/**
 * 读取缓存的状态栏高度并应用到 View 的工具。
 */
object StatusBarHelper {

    val statusBarHeight by lazy {
        (ServiceRegistry.deviceInfo as DeviceInfo).statusBarHeight
    }

    fun applyTopMargin(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // This adds to the current margin, so calling it twice shifts the view twice; views
        // without margin params are left alone.
        params.topMargin += statusBarHeight
        view.layoutParams = params
    }

    fun applyTopPadding(view: View) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        // Only the top padding grows; the other sides keep their values.
        view.setPadding(left, top + statusBarHeight, right, bottom)
    }
}
