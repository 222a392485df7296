/*
 * A rating bar drawn as a row of circles: yellow for rated slots and gray for the rest.
 * `onMeasure` sizes the view from the star count, size and spacing fields, and `onDraw` paints the
 * circles with those same values. The values are raw pixels, not scaled by density.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRatingBar

import app.base.util.ServiceRegistry

class PaddingRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    private val spacing = ServiceRegistry.DpConverter.dpToPx(4f)
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private var starSpacing: Int = 20// 星间距与尺寸参数
    private var starCount: Int = 5
    private var starSize: Int = 50

    private fun drawFilledStar(canvas: Canvas, x: Float, y: Float) {
        // 已评分星星（黄色实心圆）
        paint.color = Color.YELLOW
        // `starSize / 2` is integer division, so the center offset and radius are both 25 for the
        // default size of 50.
        canvas.drawCircle(x + starSize / 2, y + starSize / 2, (starSize / 2).toFloat(), paint)
    }

    // 绘制未评分星星（灰色实心圆）
    private fun drawEmptyStar(canvas: Canvas, x: Float, y: Float) {
        paint.color = Color.GRAY
        canvas.drawCircle(x + starSize / 2, y + starSize / 2, (starSize / 2).toFloat(), paint)
    }

    /**
     * `super.onDraw` is not called, so the inherited progress drawable is never painted; only
     * these circles appear.
     */
    override fun onDraw(canvas: Canvas) {

        // 逐个绘制：计算每颗星的 X 坐标 → 已评分还是未评分
        for (i in 0 until starCount) {
            val x = i * (starSize + starSpacing)
            // `rating` is a Float, so a rating of 2.5 fills circles 0, 1 and 2, because 2 < 2.5.
            if (i < rating) {
                drawFilledStar(canvas, x.toFloat(), 0f)
            } else {
                drawEmptyStar(canvas, x.toFloat(), 0f)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the defaults this is 50 * 5 + 20 * 4 = 330px wide and 50px tall. `resolveSize`
        // keeps an exact spec and caps the size at an at-most limit.
        val desiredWidth = starSize * starCount + starSpacing * (starCount - 1) // 动态计算宽度
        val desiredHeight = starSize
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }
}
