/*
 * Shifts an icon vertically so its centre lines up with the text's glyph centre.
 */
package app.util2

import android.widget.ImageView
import android.widget.TextView

class IconAlignRunnable(val textView: TextView, val icon: ImageView) : Runnable {
    override fun run() {
        val paint = textView.paint
        val fm = paint.fontMetrics
        // Ascent is negative, so this is the glyph midpoint in parent coordinates.
        val baseLine = (textView.top + textView.baseline.toFloat() + (fm.ascent + fm.descent) / 2)
        val iconTop = icon.top;
        val iconHalfHeight = icon.height / 2
        icon.translationY = baseLine - (iconTop + iconHalfHeight)
    }
}
