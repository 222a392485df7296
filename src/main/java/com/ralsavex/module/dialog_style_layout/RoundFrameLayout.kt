/*
 * Clips a FrameLayout and its children to a rounded rectangle whose four corners can have
 * different radii. setCornerRadii fills the radii array, and onLayout sizes the rectangle to the
 * measured bounds. Each of them rebuilds the clip path, and draw clips the canvas to that path
 * before drawing anything. The path only fits the view after a layout pass has set contentRect.
 */
package com.ralsavex.module.dialog_style_layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 *  解决倒圆角时，子view溢出圆角的问题。
 */
class RoundFrameLayout : FrameLayout {

    /**
     * Cached clip path, rebuilt by updatePath and reused on every draw.
     */
    private val clipPath = Path()

    /**
     * Local bounds from (0,0) to the measured size; empty until the first onLayout.
     */
    private val contentRect = RectF()

    /**
     * Eight values, an x and a y radius per corner, in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private val cornerRadii = floatArrayOf(
        0.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 0.0f
    )

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // With no background, a FrameLayout would skip draw() and paint only its children; this
        // makes the clipping draw below run.
        setWillNotDraw(false)
    }

    /**
     * 设置四个角的圆角，单位像素；
     * @param tlRadius left top 的 radius
     * @param trRadius right top 的 radius
     * @param brRadius right bottom 的 radius
     * @param blRadius left bottom 的 radius
     */
    fun setCornerRadii(
        tlRadius: Int,
        trRadius: Int,
        brRadius: Int,
        blRadius: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(tlRadius, trRadius, brRadius, blRadius),
                this,
                changeQuickRedirect,
                false,
                20017,
                arrayOf(
                    Int::class.java, Int::class.java,
                    Int::class.java, Int::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Each corner gets equal x and y radii; for example, setCornerRadii(8, 8, 0, 0) yields [8,
        // 8, 8, 8, 0, 0, 0, 0], which rounds only the top edge.
        cornerRadii[0] = tlRadius.toFloat()
        cornerRadii[1] = tlRadius.toFloat()
        cornerRadii[2] = trRadius.toFloat()
        cornerRadii[3] = trRadius.toFloat()
        cornerRadii[6] = blRadius.toFloat()
        cornerRadii[7] = blRadius.toFloat()
        cornerRadii[4] = brRadius.toFloat()
        cornerRadii[5] = brRadius.toFloat()
        // The path is rebuilt right away, then postInvalidate schedules a redraw, which can also
        // be called from a non-UI thread.
        updatePath()
        postInvalidate()
    }

    /**
     * Rebuilds the path from the current contentRect and cornerRadii; it must be called after
     * either one changes.
     */
    fun updatePath() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                20016,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        clipPath.reset()
        clipPath.addRoundRect(contentRect,
            cornerRadii,
            Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf(canvas),
                this,
                changeQuickRedirect,
                false,
                20019,
                arrayOf(Canvas::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        //判断有圆角则绘制圆角
        val isNeedDrawRound = cornerRadii.any { it > 0.0f }
        // When every radius is zero, clipping is skipped entirely.
        if (isNeedDrawRound) {
            // Clipping before super.draw cuts the background and the children alike to the rounded
            // shape.
            canvas.clipPath(clipPath)
        }
        super.draw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(changed, left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                20018,
                arrayOf(
                    Boolean::class.java, Int::class.java, Int::class.java,
                    Int::class.java, Int::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Uses local coordinates, because the canvas passed to draw is already positioned at the
        // view's origin.
        contentRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        // Refits the path to the new size so the clip follows layout changes.
        updatePath()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
