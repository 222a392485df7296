/*
 * Draws a white, shadowed rounded rectangle over the first visible RecyclerView child whose
 * adapter position isSelected accepts, then cuts a triangular notch out of that rectangle's bottom
 * edge. onDrawOver opens an offscreen layer, finds the child and hands it to
 * drawSelectedWithNotch. That method sizes the shape in dp through dp() and reuses the shared
 * rect. The notch is erased with a CLEAR paint, which the layer keeps confined to this drawing.
 * Every method first lets PatchProxy handle the call through changeQuickRedirect.
 */
package com.ralsavex.zennolio.business.quotation.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NotchSelectedDecoration(
    private val isSelected: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        // Shadow values are in pixels, not dp: a 12 px blur offset 6 px downward.
        setShadowLayer(
            /* radius = */ 12f,
            /* dx = */ 0f,
            /* dy = */ 6f,
            /* color = */ 0x22000000
        )
    }

    /**
     * CLEAR sets every pixel it covers to fully transparent, so filling the notch path with it
     * erases that part of the rounded rectangle.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val rect = RectF()

    /**
     * Converts dp to pixels with the view's display density, so 14 dp at density 3 gives 42 px. A
     * patch may supply the value instead.
     */
    private fun dp(v: View, dp: Float) =
        PatchProxy.proxy(
            arrayOf<Any?>(v, dp),
            this, changeQuickRedirect, false, 10165,
            arrayOf<Class<*>>(View::class.java, Float::class.java), Float::class.java
        ).let {
            if (it.isSupported)
                it.result as Float
            else
                dp * v.resources.displayMetrics.density
        }

    private fun drawSelectedWithNotch(canvas: Canvas, child: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(canvas, child),
                this, changeQuickRedirect, false, 10164,
                arrayOf<Class<*>>(Canvas::class.java, View::class.java), Void.TYPE
            ).isSupported
        ) return
        val radius = dp(child, 14f)
        val notchWidth = dp(child, 18f)
        val notchHeight = dp(child, 10f)
        // The highlight extends 2 dp past each side of the child. At density 2, a 100x50 px child
        // gives a 108x58 px rect.
        val inflate = dp(child, 2f)

        rect.set(
            child.left - inflate, child.top - inflate,
            child.right + inflate, child.bottom + inflate
        )

        canvas.drawRoundRect(rect, radius, radius, paint)

        val cx = rect.centerX()
        val bottom = rect.bottom
        // A triangle with its base on the rect's bottom edge, 2*notchWidth wide, and its apex
        // notchHeight above that edge, pointing into the shape.
        val notch = Path().apply {
            moveTo(cx - notchWidth, bottom)
            lineTo(cx, bottom - notchHeight)
            lineTo(cx + notchWidth, bottom)
            close()
        }

        canvas.drawPath(notch, clearPaint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(c, parent, state), this, changeQuickRedirect, false, 10163,
                arrayOf<Class<*>>(Canvas::class.java, RecyclerView::class.java, RecyclerView.State::class.java),
                Void.TYPE
            ).isSupported) return
        // The offscreen layer keeps the CLEAR notch from erasing whatever lies beneath.
        // restoreToCount composites the layer back.
        val layerCount = c.saveLayer(null, null)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(child)
            // Children with NO_POSITION are skipped before isSelected is asked.
            if (position != RecyclerView.NO_POSITION && isSelected(position)) {
                drawSelectedWithNotch(c, child)
                // Only the first matching child, in child order, is drawn.
                break
            }
        }
        c.restoreToCount(layerCount)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
