/*
 * Lays out children left to right and wraps to a new row when the next child would cross the right
 * padding. onMeasure runs this wrapping pass to total the height, and onLayout repeats the same
 * rule to place each child, so the two loops must stay identical. A change to one would put
 * children outside the measured height. Spacing comes from XML attributes or the setters. Taps go
 * through a GestureDetectorCompat, which reports the touched child and its index to the item click
 * listener.
 */
package com.ralsavex.zennolio.business.publish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import app.boot.MaxHeightStyleables
import app.text.filter.PublishSingleton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class FlowLayout : ViewGroup {
    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    /**
     * Both getter/setter pairs use the same two fields. None of the setters calls requestLayout,
     * so a new value shows only at the next layout pass.
     */
    fun getMHorizontalSpacing(): Int {
        return horizontalSpacing
    }

    fun setMHorizontalSpacing(horizontalSpacing: Int) {
        this.horizontalSpacing = horizontalSpacing
    }

    fun getMVerticalSpacing(): Int {
        return verticalSpacing
    }

    fun setMVerticalSpacing(verticalSpacing: Int) {
        this.verticalSpacing = verticalSpacing
    }

    fun setHorizontalSpacing(pixelSize: Int) {
        horizontalSpacing = pixelSize
    }

    fun setVerticalSpacing(pixelSize: Int) {
        verticalSpacing = pixelSize
    }

    /**
     * This constructor creates no gesture detector, so onTouchEvent falls back to super and item
     * clicks are never reported. Both spacings stay 0.
     */
    constructor(context: Context?) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Missing attributes give a spacing of 0. The finally block recycles the TypedArray even
        // if a read throws.
        val array =
            context.obtainStyledAttributes(attrs, MaxHeightStyleables.FlowLayout)
        try {
            horizontalSpacing = array.getDimensionPixelSize(
                3,
                0
            )
            verticalSpacing = array.getDimensionPixelSize(
                7,
                0
            )
        } finally {
            array.recycle()
        }
        gestureDetector = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val proxy: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any>(e),
                        this,
                        changeQuickRedirect,
                        false,
                        10030,
                        arrayOf<Class<*>>(MotionEvent::class.java),
                        Boolean::class.javaPrimitiveType
                    )
                    if (proxy.isSupported) {
                        return proxy.result as Boolean
                    }
                    // Tap coordinates are truncated to int before the child is looked up.
                    val downX = e.x.toInt()
                    val downY = e.y.toInt()
                    // The view that PublishSingleton.getTouchTarget returns for this point is the
                    // child that gets reported.
                    val child: View? =
                        PublishSingleton.getTouchTarget(this@FlowLayout, downX, downY)
                    if (child != null) {
                        if (itemClickListener != null) {
                            // indexOfChild counts GONE children too, so the position is the index
                            // among all children, not among the visible ones.
                            val index = indexOfChild(child)
                            itemClickListener!!.onItemClick(this@FlowLayout, child, index)
                            return true
                        }
                    }
                    // Without a listener or a hit child, the tap goes to SimpleOnGestureListener's
                    // default.
                    return super.onSingleTapUp(e)
                }

                override fun onDown(e: MotionEvent): Boolean {
                    val proxy: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any>(e), this, changeQuickRedirect, false, 10029,
                        arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType
                    )
                    // Returning true from onDown makes the detector report ACTION_DOWN as handled.
                    // The view then keeps getting the gesture, which onSingleTapUp needs in order
                    // to fire.
                    return if (proxy.isSupported) {
                        proxy.result as Boolean
                    } else true
                }
            })
        // With long press on, holding the finger too long would stop the single tap from being
        // delivered.
        gestureDetector!!.setIsLongpressEnabled(false)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(changed, l, t, r, b),
                this,
                changeQuickRedirect,
                false,
                10028,
                arrayOf<Class<*>>(
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val width = r - l
        val paddingLeft = paddingLeft
        var paddingTop = paddingTop
        val paddingRight = paddingRight
        var positionX = paddingLeft
        var positionY = paddingTop
        var rowMaxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val measuredWidth = child.measuredWidth
            val measuredHeight = child.measuredHeight
            // The positionX > paddingLeft check means a child wider than the row still goes at the
            // start of a row rather than leaving an empty row. Example: width 300, padding 10 on
            // each side, spacing 8 and children 100 wide. The first two sit at x 10 and 118. The
            // third at 226 would reach 336 > 300, so it wraps.
            if (positionX > paddingLeft && positionX + measuredWidth + paddingRight > width) {
                positionX = paddingLeft
                // The new row starts below the tallest child of the previous row plus
                // verticalSpacing. Its height then starts from this child.
                positionY += rowMaxHeight + verticalSpacing
                rowMaxHeight = measuredHeight
            }
            rowMaxHeight = Math.max(measuredHeight, rowMaxHeight)
            child.layout(
                positionX, positionY,
                positionX + measuredWidth, positionY + measuredHeight
            )
            // Spacing is added after every child, so the gap is already in positionX when the next
            // child is tested.
            positionX += measuredWidth + horizontalSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                10027,
                arrayOf<Class<*>>(
                    Integer.TYPE,
                    Integer.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // resolveSize(0, …) gives the spec size under EXACTLY and 0 under AT_MOST or UNSPECIFIED.
        // That width is used for wrapping and for the measured width.
        val width: Int = ViewGroup.resolveSize(0, widthMeasureSpec)
        val paddingLeft = paddingLeft
        var paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        var positionX = paddingLeft
        var positionY = paddingTop
        var rowMaxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // Children are measured against the parent's specs minus its padding, via
            // measureChild.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val measuredWidth = child.measuredWidth
            val measuredHeight = child.measuredHeight
            if (positionX > paddingLeft && positionX + measuredWidth + paddingRight > width) {
                positionX = paddingLeft
                positionY += rowMaxHeight + verticalSpacing
                rowMaxHeight = measuredHeight
            }
            rowMaxHeight = Math.max(measuredHeight, rowMaxHeight)
            positionX = positionX + measuredWidth + horizontalSpacing
        }
        // Example: rows 40 and 30 tall, verticalSpacing 6 and top/bottom padding 10. positionY
        // ends at 10 + 40 + 6 = 56, giving 56 + 30 + 10 = 96. With no visible children, only the
        // padding remains.
        var measuredHeight = positionY + rowMaxHeight + paddingBottom
        measuredHeight = ViewGroup.resolveSize(measuredHeight, heightMeasureSpec)
        setMeasuredDimension(width, measuredHeight)
    }

    /**
     * parent is this FlowLayout, and position is the child's index from indexOfChild.
     */
    interface OnItemClickListener2 {
        fun onItemClick(parent: View?, view: View?, position: Int)
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener2?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * A null listener makes taps fall through to the default gesture handling.
     */
    private var itemClickListener: OnItemClickListener2? = null
    private var gestureDetector: GestureDetectorCompat? = null
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(event),
            this,
            changeQuickRedirect,
            false,
            10026,
            arrayOf<Class<*>>(MotionEvent::class.java),
            Boolean::class.javaPrimitiveType
        )
        // When a detector exists, its result is returned and super.onTouchEvent is not called.
        // super runs only when no detector was created.
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else gestureDetector?.onTouchEvent(event) ?: super.onTouchEvent(event)
    }

    /**
     * Starts as null and is shared by every instance. It is passed to each PatchProxy.proxy call
     * in the class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
