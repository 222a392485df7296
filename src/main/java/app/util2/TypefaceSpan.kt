/*
 * Sets a Typeface for both drawing and measuring, and fakes any bold or italic that the previous
 * paint style had but the new typeface lacks.
 */
package app.util2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {


    fun applyTypeface(paint: TextPaint) {
        val oldStyle = paint.typeface?.style ?: 0
        // For example, with an old BOLD_ITALIC (3) and a new BOLD (1), the inverse of 1 and 3
        // gives 2, so only italic is faked by skew.
        val fakeStyle = typeface.style.inv() and oldStyle
        if (fakeStyle and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fakeStyle and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)
    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)
}
