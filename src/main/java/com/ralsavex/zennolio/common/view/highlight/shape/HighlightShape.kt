/*
 * buildPath stores a copy of the rect and resets the path before adding it, so each call replaces
 * the previous outline rather than adding to it.
 */
package com.ralsavex.zennolio.common.view.highlight.shape

import android.graphics.Path
import android.graphics.RectF

/**
 * 高亮区域的形状：buildPath 按高亮区域 rect 生成镂空路径，默认为矩形；blurRadius 为边缘模糊半径
 */
open class HighlightShape(val blurRadius: Float) {

    val path = Path()

    var rect: RectF? = null
        protected set

    open fun buildPath(rectF: RectF) {
        rect = RectF(rectF)
        path.reset()
        path.addRect(rectF, Path.Direction.CW)
    }
}
