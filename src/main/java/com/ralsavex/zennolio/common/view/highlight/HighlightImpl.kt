/*
 * Builds a guide overlay for a fragment through chained setters, adds it to the activity's decor
 * view on show and removes it on dismiss. The block builder runs inside show, so the anchor's
 * position and size are read at that moment. The overlay field marks that one is showing: show
 * does nothing while it is set, and dismiss clears it.
 */
package com.ralsavex.zennolio.common.view.highlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.base.common.ui.widget.highlight.BlockParams
import com.ralsavex.zennolio.common.view.highlight.shape.HighlightShape
import highlight.guide.HighlightClickListener
import highlight.guide.shape.RoundRectShape
import highlight.guide.util.DisplayUtil

/**
 * Guide overlay over the fragment's activity: a full-window layer in the background colour, with
 * the tip view of each block placed under its anchor view. With highlight on, the anchor is cut
 * out of the layer; with intercept on, the layer takes all touches and a tap dismisses it.
 */
class HighlightImpl(private val fragment: Fragment) {

    private var blockBuilder: (() -> BlockParams)? = null
    private var highlightEnabled = true
    private var interceptEnabled = true
    private var backgroundColor = Color.parseColor("#80000000")
    private var overlay: FrameLayout? = null

    /** Whether a tap on the layer dismisses it (see HighlightClickListener). */
    var dismissOnClick = true

    fun setSkinWithBuilder(builder: () -> BlockParams): HighlightImpl {
        blockBuilder = builder
        return this
    }

    fun enableHighlight(enable: Boolean): HighlightImpl {
        highlightEnabled = enable
        return this
    }

    fun enableIntercept(enable: Boolean): HighlightImpl {
        interceptEnabled = enable
        return this
    }

    fun setBackGroundColor(color: Int): HighlightImpl {
        backgroundColor = color
        return this
    }

    fun show() {
        val activity = fragment.activity ?: return
        // Needs an added fragment, a builder and no overlay already showing; any missing piece
        // makes show a no-op.
        if (!fragment.isAdded || overlay != null) return
        val root = activity.window.decorView as? ViewGroup ?: return
        val block = blockBuilder?.invoke() ?: return
        val anchor = block.anchorView
        val rootLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        root.getLocationInWindow(rootLocation)
        anchor.getLocationInWindow(anchorLocation)
        // Anchor position in decor-view coordinates: an anchor at window (40, 300) with the root
        // at (0, 0) gives a rect from (40, 300) to (40 + width, 300 + height).
        val left = (anchorLocation[0] - rootLocation[0]).toFloat()
        val top = (anchorLocation[1] - rootLocation[1]).toFloat()
        val anchorRect = RectF(left, top, left + anchor.width, top + anchor.height)

        val layer = LayerView(activity, backgroundColor, if (highlightEnabled) anchorRect else null)
        // A clickable layer consumes every touch; otherwise touches pass to the views underneath.
        layer.isClickable = interceptEnabled
        if (interceptEnabled) {
            layer.setOnClickListener(HighlightClickListener(this))
        }
        val tip = block.tipView
        (tip.parent as? ViewGroup)?.removeView(tip)
        // Measured now, bounded by the root size, so its width and height can place it before
        // layout.
        tip.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST)
        )
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Aligned with the anchor's left edge but kept inside the root: root 1080, tip 400 and
        // anchor left 900 give 680. A tip wider than the root gets 0.
        params.leftMargin = left.toInt().coerceIn(0, (root.width - tip.measuredWidth).coerceAtLeast(0))
        // Below the anchor when it fits, above it otherwise.
        params.topMargin = if (anchorRect.bottom + tip.measuredHeight <= root.height) {
            anchorRect.bottom.toInt()
        } else {
            (anchorRect.top - tip.measuredHeight).toInt().coerceAtLeast(0)
        }
        layer.addView(tip, params)
        root.addView(
            layer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        overlay = layer
    }

    fun dismiss() {
        val layer = overlay ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        overlay = null
    }

    /** The layer: background colour with the anchor's round rect cleared when one is given. */
    private class LayerView(context: Context, private val color: Int, hole: RectF?) : FrameLayout(context) {
        /**
         * The hole is a round rect with a 4 dp radius, built once from the rect taken in show, so
         * it does not follow later anchor moves.
         */
        private val shape: HighlightShape? = hole?.let { rect ->
            val radius = DisplayUtil.dpToPx(4f)
            RoundRectShape(radius, radius, 0f).also { it.buildPath(rect) }
        }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLEAR turns the pixels under the path transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // ViewGroups skip onDraw unless this is turned off. The software layer gives the view
            // its own bitmap, so the cleared hole reveals the window beneath.
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // The colour is filled first, then the hole is cut, and the tip child is drawn
            // afterwards over both.
            canvas.drawColor(color)
            shape?.let { canvas.drawPath(it.path, clearPaint) }
            super.onDraw(canvas)
        }
    }
}
