/*
 * A text view that turns off the built-in font padding and, on API 28 and later, applies a weight
 * from the zzFontWeight attribute. Text passed to setText is copied by getCustomText into a
 * SpannableStringBuilder that carries a LineHeightSpan. That span's chooseHeight trims each line's
 * ascent and descent toward the measured glyph bounds. Its init runs after those of
 * FontWeightTextView and HideIncompletelyTextView, so the weight set here is applied last.
 */
package com.ralsavex.uilib.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import app.res.ui.attrs.Styleables
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmOverloads

class ExcludeFontPaddingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HideIncompletelyTextView(context, attrs, defStyleAttr) {

    companion object {

        /**
         * PatchProxy reads this at the top of the methods that call it; when the proxy reports a
         * supported result, that result is used instead of the method's own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val FONT_WEIGHT_UNSPECIFIED = -1

        private const val FONT_WEIGHT_LIGHT = 300
        private const val FONT_WEIGHT_REGULAR = 400
        private const val FONT_WEIGHT_BOLD = 600

    }
    init {
        // Turns off TextView's extra top and bottom font padding; the span from getCustomText then
        // trims the remaining metrics further.
        includeFontPadding = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val a = context.obtainStyledAttributes(attrs, Styleables.ExcludeFontPaddingTextView)
            // A missing attribute yields -1, which setFontWeight treats as leaving the typeface
            // unchanged.
            val fontWeight = a.getInt(Styleables.ExcludeFontPaddingTextView_zzFontWeight, FONT_WEIGHT_UNSPECIFIED)
            a.recycle()
            setFontWeight(fontWeight)
        }
    }

    private fun getCustomText(text : CharSequence?) : SpannableStringBuilder? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 31656, arrayOf<Class<*>>(CharSequence::class.java), SpannableStringBuilder::class.java)
        if (result.isSupported) {
            return result.result as SpannableStringBuilder?
        }
        // Null stays null, and empty text gets a plain copy with no span, so chooseHeight never
        // measures zero-length text.
        if (text == null || text.isEmpty()) {
            return if (text == null) null else SpannableStringBuilder(text)
        }
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(object : LineHeightSpan {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            // Shrinks the line metrics towards the actual glyph bounds to drop the font padding.
            override fun chooseHeight(
                text: CharSequence,
                start: Int,
                end: Int,
                spanstartv: Int,
                lineHeight: Int,
                fm: Paint.FontMetricsInt
            ) {
                if (PatchProxy.proxy(arrayOf(text, start, end, spanstartv, lineHeight, fm), this, changeQuickRedirect, false, 31657, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Paint.FontMetricsInt::class.java), Void.TYPE).isSupported) return
                val rect = Rect()
                // Bounds are taken over the whole text, not only the start..end range of the line,
                // using the view's current paint, so every line gets the same target box.
                paint.getTextBounds(text.toString(), 0, text.length, rect)
                val fontHeight: Int = fm.descent - fm.ascent
                // The target height is at least the text size. Example: ascent -30, descent 10,
                // bounds top -22 and bottom 4, textSize 24 give fontHeight 40, drawHeight 26, a
                // gap of 8 above, 6 below and remove 7.
                val drawHeight = maxOf(textSize.toInt(), rect.bottom - rect.top)
                val ascent = Math.abs(fm.ascent - rect.top)
                val descent = fm.descent - rect.bottom
                val space = minOf(ascent, descent)
                val remove = (fontHeight - drawHeight) / 2
                // If trimming half the excess from each side stays inside the smaller gap, the cut
                // is split evenly; otherwise the box is pinned to the glyph edge on the side with
                // less spare room. In the example 7 is not below 6 and 8 is not below 6, so
                // descent becomes 4 and ascent 4 - 26 = -22.
                if (remove < space) {
                    fm.ascent += remove
                    fm.descent -= remove
                } else if (ascent < descent) {
                    fm.ascent = rect.top
                    fm.descent = rect.top + drawHeight
                } else {
                    fm.descent = rect.bottom
                    fm.ascent = rect.bottom - drawHeight
                }
            }
        }, 0, text.length, 33)
        return spannableStringBuilder
    }

    private fun setFontWeight(fontWeight: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(fontWeight)), this, changeQuickRedirect, false, 31654, arrayOf(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (fontWeight == -1) {
                return
            }
            // Clamped to 1..1000; for example 1200 becomes 1000.
            val weight = maxOf(1, minOf(fontWeight, 1000))
            // A null typeface is built from the default family without italics; an existing one is
            // replaced only when its weight differs, and it keeps its italic flag.
            if (typeface == null) {
                typeface = Typeface.create(typeface, weight, false)
            } else if (typeface.weight != weight) {
                typeface = Typeface.create(typeface, weight, typeface.isItalic)
            }
        }
    }


    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (PatchProxy.proxy(arrayOf(text, type), this, changeQuickRedirect, false, 31655, arrayOf(CharSequence::class.java, TextView.BufferType::class.java), Void.TYPE).isSupported) return
        // Text set through this overload passes through getCustomText, so the view holds a
        // spannable copy with the line-height span rather than the caller's object.
        super.setText(getCustomText(text), type)
    }

}
