/*
 * A pull-to-refresh header that shows a Lottie animation. setup inflates the header layout, finds
 * the animation view and aligns the inner container by mode and orientation. setPullProgress then
 * turns pull progress into a still frame, startAnimation passes playback to
 * playWithRestoreListener, and reset or release cancels it. setup must run before the other
 * overrides, because lottieView is only assigned there.
 */
package com.ralsavex.uilib.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt

class SpotlightView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    @ColorInt backgroundColor: Int
) :
    FrameLayout(context, set, 0) {
    /**
     * The color is the constructor argument, captured when onDraw first reads the paint.
     */
    private val backgroundPaintLazy: Lazy<Paint> = lazy {
        Paint().apply {
            color = backgroundColor
        }
    }

    private val backgroundPaint: Paint
        get() = backgroundPaintLazy.value


    private val shapePaintLazy: Lazy<Paint> = lazy {
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private val shapePaint: Paint
        get() = shapePaintLazy.value

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ViewGroup draws children after onDraw, so this full-size rect always sits behind them.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
    }

    init {
        // A FrameLayout with no background skips onDraw by default, so without this the color rect
        // would never be drawn.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

}
