/*
 * Draws a scan-window overlay: everything outside a fixed rectangle is darkened and a red L-shaped
 * bracket marks each of its four corners. The rectangle is computed once, at construction, from dp
 * constants and the screen width. It starts 12dp from the left, 176dp from the top and is 55dp
 * high, with width equal to the screen width minus 24dp. getClipRect hands out its current bounds
 * as a new Rect.
 */
package com.ralsavex.zennolio.scan.imei.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.analytics.newPaintAntiAlias
import app.base.util.DeviceInfo
import app.base.util.ServiceRegistry

class ClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private val horizontalMargin: Int = ServiceRegistry.numberConverter.dpToPx(12.0f)
        private val topOffset: Int = ServiceRegistry.numberConverter.dpToPx(176.0f)
        private val cornerStrokeWidth: Int = ServiceRegistry.numberConverter.dpToPx(1.0f)
        private val cornerLength: Int = ServiceRegistry.numberConverter.dpToPx(10.0f)
    }

    var clipLeft: Int = horizontalMargin
    var clipTop: Int = topOffset
    /**
     * Example: if dpToPx(12f) gives 36 on a 1080px-wide screen, the width is 1080 − 72 = 1008, so
     * right = 36 + 1008 = 1044.
     */
    private val clipWidth: Int = (ServiceRegistry.device as DeviceInfo).getScreenWidth() -
            ServiceRegistry.numberConverter.dpToPx(12.0f) * 2
    private val clipHeight: Int = ServiceRegistry.numberConverter.dpToPx(55.0f)
    var clipRight: Int = clipLeft + clipWidth
    var clipBottom: Int = clipTop + clipHeight
    private val maskPaint = newPaintAntiAlias(true).apply { color = Color.parseColor("#B31C1D22") }

    private val cornerPaint = Paint().apply {
        isAntiAlias = true
        color = Color.RED
        strokeWidth = cornerStrokeWidth.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Built once from the initial bounds; maskPath depends on it, so later changes to the clip
     * fields do not move the mask.
     */
    private val clipRectF = RectF(clipLeft.toFloat(), clipTop.toFloat(), clipRight.toFloat(), clipBottom.toFloat())

    // Inverse fill darkens everything outside the clip rectangle
    private val maskPath = Path().apply {
        addRect(clipRectF, Path.Direction.CW)
        fillType = Path.FillType.INVERSE_WINDING
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.run {
            drawPath(maskPath, maskPaint)
            // Corners are drawn after the mask, so the brackets sit on top of the darkened area.
            drawCorner(this, clipLeft, clipTop, true, true)
            drawCorner(this, clipRight, clipTop, false, true)
            drawCorner(this, clipLeft, clipBottom, true, false)
            drawCorner(this, clipRight, clipBottom, false, false)
        }
    }

    /**
     * Draws one horizontal and one vertical line of cornerLength from (x, y), each pointing into
     * the rectangle. Example: top-left draws toward x + len and y + len, and bottom-right toward x
     * − len and y − len. The square caps extend each stroke by half its width.
     */
    fun drawCorner(canvas: Canvas, x: Int, y: Int, isLeft: Boolean, isTop: Boolean) {
        var endX = 0
        var endY = 0

        when {
            isLeft && isTop -> {
                endX = x + cornerLength
                endY = y + cornerLength
            }
            isLeft && !isTop -> {
                endX = x + cornerLength
                endY = y - cornerLength
            }
            !isLeft && isTop -> {
                endX = x - cornerLength
                endY = y + cornerLength
            }
            !isLeft && !isTop -> {
                endX = x - cornerLength
                endY = y - cornerLength
            }
        }

        canvas.run {
            drawLine(x.toFloat(), y.toFloat(), endX.toFloat(), y.toFloat(), cornerPaint)
            drawLine(x.toFloat(), y.toFloat(), x.toFloat(), endY.toFloat(), cornerPaint)
        }
    }

    /**
     * Returns a fresh Rect from the current field values, so callers can change it without
     * affecting this view.
     */
    fun getClipRect(): Rect {
        return Rect().apply {
            top = this@ClipView.clipTop
            left = this@ClipView.clipLeft
            bottom = this@ClipView.clipBottom
            right = this@ClipView.clipRight
        }
    }

}
