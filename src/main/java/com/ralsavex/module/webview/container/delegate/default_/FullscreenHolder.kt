/*
 * A black-backed FrameLayout for fullscreen use that claims every touch reaching its own handler,
 * so those touches are not passed on to views beneath it.
 */
package com.ralsavex.module.webview.container.delegate.default_

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat

/**
 * @Description: 全屏状态下占间的View
 *
 */
internal class FullscreenHolder(context: Context)
    : FrameLayout(context) {

    init {
        setBackgroundColor(ResourcesCompat.getColor(context.resources, android.R.color.black, context.theme))
    }

    // 拦截所有触摸事件
    override fun onTouchEvent(evt: MotionEvent?): Boolean {
        return true
    }
}
