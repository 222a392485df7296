/*
 * Draws an indeterminate spinner: a 270° arc whose start angle comes from a repeating
 * ValueAnimator. Each animation frame writes the angle and invalidates the drawable, and draw
 * repaints the arc at that angle. A bounds change recomputes the square the arc sits in, and a
 * state change swaps the paint colour taken from the ColorStateList. The arc turns only after
 * start is called; stop cancels the animator and leaves the arc at its last angle.
 */
package com.ralsavex.zennolio.common.media.photoview

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * 加载中的转圈：在边界中央画一段旋转的圆弧，颜色随状态取自 color，borderWidth 为线宽（px）
 */
class LoadingDrawable(private val color: ColorStateList, private val borderWidth: Int) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = borderWidth.toFloat()
        this.color = this@LoadingDrawable.color.defaultColor
    }

    private val arcBounds = RectF()

    /**
     * Degrees in 0..360. The update listener writes it and draw reads it; it stays 0 until the
     * animator runs.
     */
    private var startAngle = 0f

    // One turn a second, repeated until stop.
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            startAngle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The arc sits in a centred square; half the stroke is kept inside the bounds.
        val radius = (minOf(bounds.width(), bounds.height()) - borderWidth) / 2f
        arcBounds.set(
            bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
            bounds.exactCenterX() + radius, bounds.exactCenterY() + radius
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawArc(arcBounds, startAngle, 270f, false, paint)
    }

    override fun isStateful(): Boolean = color.isStateful

    override fun onStateChange(state: IntArray): Boolean {
        val stateColor = color.getColorForState(state, color.defaultColor)
        // Returning false when the colour is unchanged tells the caller nothing visible changed;
        // true reports a change that needs a redraw.
        if (stateColor == paint.color) return false
        paint.color = stateColor
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // The isStarted guard keeps a second start call from restarting the turn at 0°.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
