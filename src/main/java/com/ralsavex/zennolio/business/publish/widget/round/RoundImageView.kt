/*
 * Clips a ConstraintLayout to a rounded outline with a separate radius per corner, and sizes it so
 * its height follows its background drawable's aspect ratio. The constructor resolves the corner
 * radii once from XML attributes. Each draw call then rebuilds the outline into the shared path
 * and clips to it before anything is painted. onMeasure derives the height from the width the
 * parent offers.
 */
package com.ralsavex.zennolio.business.publish.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.boot.MaxHeightStyleables
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.max

class RoundImageView : ConstraintLayout {

    /**
     * Reused on every draw call and reset before each rebuild, so segments from earlier frames
     * never pile up.
     */
    val path = Path()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // Values are read by index into the styleable array, and any attribute that is absent
        // defaults to 0.
        val typedArray = context.obtainStyledAttributes(attributeSet, MaxHeightStyleables.RoundImageView)
        radius = typedArray.getDimensionPixelOffset(2, 0)
        leftTopRadius = typedArray.getDimensionPixelOffset(1, 0)
        rightTopRadius = typedArray.getDimensionPixelOffset(4, 0)
        leftBottomRadius = typedArray.getDimensionPixelOffset(0, 0)
        rightBottomRadius = typedArray.getDimensionPixelOffset(3, 0)
        // a general radius fills in every corner that has no radius of its own
        if (radius != 0) {
            if (leftTopRadius == 0) leftTopRadius = radius
            if (rightTopRadius == 0) rightTopRadius = radius
            if (leftBottomRadius == 0) leftBottomRadius = radius
            if (rightBottomRadius == 0) rightBottomRadius = radius
        }
        typedArray.recycle()
    }

    /**
     * All radii are in pixels, and 0 means a square corner; radius only serves as the fallback
     * applied in the constructor.
     */
    private var radius = 0
    private var leftTopRadius = 0
    private var rightTopRadius = 0
    private var leftBottomRadius = 0
    private var rightBottomRadius = 0


    override fun draw(canvas: Canvas) {
        // When the patch proxy reports the call as supported, the method returns without running
        // its own body; onMeasure does the same.
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 10103, arrayOf<Class<*>>(Canvas::class.java), Void.TYPE).isSupported) {
            return
        }
        val maxLeftRadius = max(leftTopRadius, leftBottomRadius)
        val maxRightRadius = max(rightTopRadius, rightBottomRadius)
        val maxTopRadius = max(leftTopRadius, rightTopRadius)
        val maxBottomRadius = max(leftBottomRadius, rightBottomRadius)
        // The outline is only built when opposite corners fit. For example, a width of 40 with
        // left and right radii of 20 gives 40 > 40, which is false, so the view draws unclipped.
        if (width > maxLeftRadius + maxRightRadius && height > maxTopRadius + maxBottomRadius) {
            path.reset()
            path.moveTo(leftTopRadius.toFloat(), 0f)
            path.lineTo((width - rightTopRadius).toFloat(), 0f)
            // Each corner is a quadratic curve with the corner point as its control point, so
            // corners are not exact circular arcs.
            path.quadTo(width.toFloat(), 0f, width.toFloat(), rightTopRadius.toFloat())
            path.lineTo(width.toFloat(), (height - rightBottomRadius).toFloat())
            path.quadTo(width.toFloat(), height.toFloat(), (width - rightBottomRadius).toFloat(), height.toFloat())
            path.lineTo(leftBottomRadius.toFloat(), height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, (height - leftBottomRadius).toFloat())
            path.lineTo(0f, leftTopRadius.toFloat())
            path.quadTo(0f, 0f, leftTopRadius.toFloat(), 0f)
            // Clipping before super.draw makes the background and everything drawn after it stay
            // inside the rounded outline.
            canvas.clipPath(path)
        }
        super.draw(canvas)
    }

    /**
     * Only the size of the width spec is used and its mode is ignored, while the height spec is
     * ignored entirely.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 10104, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        var measuredWidth = 0
        var measuredHeight = 0
        var ratio = 0.0f
        var mIntrinsicWidth = 0
        var mIntrinsicHeight = 0

        val background = background
        if (background != null) {
            mIntrinsicWidth = background.intrinsicWidth
            mIntrinsicHeight = background.intrinsicHeight
            // Clamping to 1 avoids a division by zero. A drawable with no intrinsic size therefore
            // gets a ratio of 1, which makes the content area square.
            if (mIntrinsicWidth <= 0) mIntrinsicWidth = 1
            if (mIntrinsicHeight <= 0) mIntrinsicHeight = 1
            ratio = (mIntrinsicWidth.toFloat()) / mIntrinsicHeight
        }
        val pL = paddingLeft
        val pR = paddingRight
        val pT = paddingTop
        val pB = paddingBottom
        // The ratio stays 0 only when there is no background, so the view measures to its padding
        // alone.
        if (ratio == 0f) {
            measuredWidth = pL + mIntrinsicWidth + pR
            measuredHeight = pT + mIntrinsicHeight + pB
        } else {
            measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val maxWidth = measuredWidth - pL - pR
            val measuredWidth2 = maxWidth
            // Example: a width of 300, left and right padding of 10, and a 400x200 background give
            // a ratio of 2 and a content width of 280, so the height is 140 plus the top and
            // bottom padding.
            measuredHeight = (maxWidth / ratio).toInt() + pT + pB
            background!!.setBounds(pL, pT, measuredWidth2, measuredHeight - pT - pB)
        }
        // Passing EXACTLY for both dimensions makes the children lay out against the computed
        // size, and the call on the following line then sets that size as the measured dimension.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
