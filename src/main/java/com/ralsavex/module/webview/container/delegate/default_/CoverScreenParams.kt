/*
 * Lazily creates one shared layout params instance that fills the parent in both width and height.
 */
package com.ralsavex.module.webview.container.delegate.default_

import android.widget.FrameLayout

/**
 * 全屏状态下要添加的View的布局参数
 *
 */
private val coverScreenParams by lazy {
    FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
}
