/*
 * Moves a view by touch through its FrameLayout margins. attach routes the view's touch events to
 * onTouchEvent, which records the finger and view position on down. A drag starts once movement
 * passes touchSlop, and each move then sets the margins from the start position plus the finger
 * offset. An up without a drag becomes performClick, and the listener hears the start and end of
 * each drag.
 */
package com.ralsavex.zennolio.common.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 拖动悬浮视图（父布局为 FrameLayout）：手指移动超过 touchSlop 后视图跟随手指，位置限制在父布局内、
 * 距四边至少 edgeLeft / edgeTop / edgeRight / edgeBottom；未拖动的抬起当作点击。
 */
class DragGestureDetector(private val view: View) {

    var edgeLeft = 0
    var edgeTop = 0
    var edgeRight = 0
    var edgeBottom = 0

    private var dragListener: OnDragListener? = null
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startLeft = 0
    private var startTop = 0
    private var dragging = false

    open class OnDragListener {
        open fun onDragStart(v: View, left: Float, top: Float) {}

        open fun onDragEnd(v: View, layoutParams: ViewGroup.LayoutParams) {}
    }

    fun setDragListener(listener: OnDragListener?) {
        dragListener = listener
    }

    fun setOnDragListener(listener: OnDragListener?) = setDragListener(listener)

    /** 四边留出相同的距离 */
    fun setEdges(edge: Int): DragGestureDetector {
        edgeLeft = edge
        edgeTop = edge
        edgeRight = edge
        edgeBottom = edge
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attach() {
        view.setOnTouchListener { _, event -> onTouchEvent(event) }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startLeft = view.left
                startTop = view.top
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Movement is measured in raw screen coordinates from the down point, so it stays
                // correct while the view itself moves.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true
                    dragListener?.onDragStart(view, view.left.toFloat(), view.top.toFloat())
                }
                // Moving from the start position keeps the view's offset to the finger: down at
                // raw x 100 with left 40, then moving to x 150, gives a left margin of 90.
                if (dragging) moveTo(startLeft + dx.toInt(), startTop + dy.toInt())
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    dragListener?.onDragEnd(view, view.layoutParams)
                } else {
                    view.performClick()
                }
            }
        }
        // Always consuming keeps the whole gesture coming to this view.
        return true
    }

    private fun moveTo(left: Int, top: Int) {
        val parent = view.parent as? ViewGroup ?: return
        val lp = view.layoutParams as? FrameLayout.LayoutParams ?: return
        // Upper bounds are applied first and lower bounds last, so edgeLeft and edgeTop win when
        // the parent is too small. Parent width 1080, view width 200 and edgeRight 20 give a
        // maximum left of 860.
        val maxLeft = parent.width - view.width - edgeRight
        val maxTop = parent.height - view.height - edgeBottom
        // Anchoring to top-start and zeroing the other margins makes the left and top margins
        // alone set the position.
        lp.gravity = Gravity.TOP or Gravity.START
        lp.leftMargin = left.coerceAtMost(maxLeft).coerceAtLeast(edgeLeft)
        lp.topMargin = top.coerceAtMost(maxTop).coerceAtLeast(edgeTop)
        lp.rightMargin = 0
        lp.bottomMargin = 0
        lp.marginStart = lp.leftMargin
        lp.marginEnd = 0
        view.layoutParams = lp
    }
}
