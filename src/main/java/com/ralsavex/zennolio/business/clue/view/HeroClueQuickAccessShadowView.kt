/*
 * Draws a single white rounded rectangle with a soft shadow below it, inset from every edge by the
 * shadow radius.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 快捷入口卡片下的投影：一块圆角底色带柔和阴影，随卡片一起显示或隐藏
 */
class HeroClueQuickAccessShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val shadowRadius = 8f * density
    private val cornerRadius = 12f * density
    private val rect = RectF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // The shadow has an 8 dp blur and a 2 dp downward offset, and it is black at about 10%
        // alpha.
        setShadowLayer(shadowRadius, 0f, 2f * density, 0x1A000000)
    }

    init {
        // 阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The inset leaves room for the blur. At density 2, a 200×100 px view draws from (16,16)
        // to (184,84).
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        // A view less than twice the inset in size draws nothing: at density 2, a view 30 px tall
        // gives a negative height.
        if (rect.width() <= 0f || rect.height() <= 0f) return
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }
}
