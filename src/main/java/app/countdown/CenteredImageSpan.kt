/*
 * Places its drawable centred vertically on the line and clamped inside the TextView's padded
 * content area. In a single-line view, the drawable is pushed to the right edge of that area
 * instead of drawn at its text position. getSize stretches the font metrics so the line fits the
 * drawable. draw reuses one Rect for the bounds.
 */
package app.countdown

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.widget.TextView

class CenteredImageSpan(private val textView: TextView, drawable: Drawable, verticalAlignment: Int = ALIGN_CENTER) : ImageSpan(drawable, verticalAlignment) {
    private val bounds: Rect = Rect()
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable ?: return
        val textViewPaddingStart = textView.paddingLeft
        val textViewPaddingEnd = textView.width - textView.paddingRight
        val textViewPaddingTop = textView.paddingTop
        val textViewPaddingBottom = textView.height - textView.paddingBottom
        // Uses the intrinsic size, falling back to the current bounds when the intrinsic size is
        // unknown (0 or less).
        val drawableWidth = if (drawable.intrinsicWidth <= 0) drawable.bounds.width() else drawable.intrinsicWidth
        val drawableHeight = if (drawable.intrinsicHeight <= 0) drawable.bounds.height() else drawable.intrinsicHeight
        if (drawableWidth == 0 || drawableHeight == 0) return

        val lineCount = textView.lineCount
        // Takes the line middle minus half the height, then clamps it: top 0, bottom 40 and height
        // 24 give 8, but a padded bottom of 30 caps it at 30 - 24 = 6.
        val transY = (((bottom + top) / 2) - (drawableHeight / 2)).coerceAtLeast(textViewPaddingTop).coerceAtMost(textViewPaddingBottom - drawableHeight)
        // A single line right-aligns at the padded end, kept no further left than the padded
        // start; several lines use x clamped to the content area.
        val transX = if (lineCount == 1) {
            (textViewPaddingEnd - drawableWidth).coerceAtMost(textViewPaddingEnd - drawableWidth).coerceAtLeast(textViewPaddingStart)
        } else {
            x.toInt().coerceAtLeast(textViewPaddingStart).coerceAtMost(textViewPaddingEnd - drawableWidth)
        }

        bounds.set(transX, transY, transX + drawableWidth, transY + drawableHeight)
        // Overwrites the drawable's bounds on each draw, and getSize's fallback later reads them.
        drawable.bounds = bounds
        drawable.draw(canvas)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable ?: return 0
        val drawableWidth = if (drawable.intrinsicWidth <= 0) drawable.bounds.width() else drawable.intrinsicWidth
        val drawableHeight = if (drawable.intrinsicHeight <= 0) drawable.bounds.height() else drawable.intrinsicHeight
        // set the fm
        fm?.let {
            // Spreads the height difference over both sides: text 20 and drawable 30 move ascent
            // up 5 and descent down 5, with any odd pixel going to descent. A shorter drawable
            // shrinks the line.
            val currentJustifyHeight = (it.descent - it.ascent)
            val justifyHeight = (drawableHeight - currentJustifyHeight) / 2
            it.ascent -= justifyHeight
            it.descent += drawableHeight - currentJustifyHeight - justifyHeight
            it.top = it.ascent
            it.bottom = it.descent
        }
        return drawableWidth
    }
}
