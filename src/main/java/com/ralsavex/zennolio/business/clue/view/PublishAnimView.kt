/*
 * Draws a tilted gradient band that sweeps horizontally across the view in a repeating animation.
 * onSizeChanged builds the band's rectangle path and rotated gradient shader from the view size.
 * The looping animator drives progress, which invalidates the view. onDraw translates the band by
 * an offset derived from progress. Visibility changes start or cancel the animator, and detaching
 * cancels it.
 */
package com.ralsavex.zennolio.business.clue.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.AttrRes
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.tan

class PublishAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val lazyMatrix = lazy { Matrix() }
    private val mMatrix by lazyMatrix

    private val lazyRectF = lazy { RectF() }
    private val mRectF by lazyRectF

    private val lazyPath = lazy { Path() }
    private val mPath by lazyPath

    private val lazyPaint = lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    private val mPaint by lazyPaint

    /**
     * The setter caps values above 1 and invalidates, so each assignment triggers a redraw. The
     * 0.5 start places the band mid-sweep until the animator runs.
     */
    private var progress = 0.5f
        set(value) {
            field = min(value, 1f)
            invalidate()
        }

    // Runs from 0 to 3 but progress is capped at 1, so the sweep rests at the end for most of each cycle.
    private val lazyAnimator: Lazy<ValueAnimator> = lazy {
        // With 3600 ms over 0 to 3, the sweep from 0 to 1 takes 1200 ms, then the value stays
        // capped at 1 for the remaining 2400 ms.
        ValueAnimator.ofFloat(0f, 3f).apply {
            duration = 3600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = (it.animatedValue as Float).coerceAtMost(1f)
            }
        }
    }
    private val animator by lazyAnimator
    private val tiltAngle = 30f
    private var travelDistance = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The band is wide enough that the gradient, rotated by tiltAngle, still covers the full height.
        val radians = Math.toRadians(tiltAngle.toDouble())
        val parallelogramW: Float = height * 1.5f
        // For height 100: parallelogramW is 150, and rectW ≈ 100/0.866 + 75/0.577 ≈ 115.5 + 129.9
        // ≈ 245.4.
        val rectW = (height / cos(radians) + (parallelogramW / 2) / tan(radians)).toFloat()

        // Adding rectW lets the band start fully off the left edge and end fully off the right
        // edge.
        this.travelDistance = (width + rectW)

        mRectF.set(0f, 0f, rectW, height.toFloat())
        mPath.reset()
        mPath.addRect(mRectF, Path.Direction.CW)
        mPath.close()

        val left: Float = mRectF.centerX() - parallelogramW / 2
        val linearGradient = LinearGradient(
            left,
            0f,
            left + parallelogramW,
            0f,
            intArrayOf(0x00826044, 0x8093724B.toInt(), 0x00826044),
            null,
            Shader.TileMode.CLAMP
        )

        mMatrix.reset()
        // Rotating about the rectangle's centre tilts the gradient stripes while keeping them
        // centred on the band.
        mMatrix.setRotate(tiltAngle, mRectF.centerX(), mRectF.centerY())
        linearGradient.setLocalMatrix(mMatrix)

        mPaint.shader = linearGradient
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) {
            // The guards stop repeated visibility callbacks from restarting a running animation or
            // cancelling an idle one.
            if (animator.isRunning) return
            animator.start()
        } else {
            if (!animator.isRunning) return
            animator.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Checking isInitialized avoids creating the animator just to cancel it.
        if (lazyAnimator.isInitialized()) animator.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // With rectW 245.4, progress 0 gives offset -245.4, entirely left of the view. Progress 1
        // gives offset equal to width, entirely past the right edge.
        val offset = travelDistance * progress - mRectF.width()
        canvas.apply {
            save()
            translate(offset, 0f)
            drawPath(mPath, mPaint)
            restore()
        }
    }
}
