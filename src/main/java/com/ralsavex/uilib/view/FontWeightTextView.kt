/*
 * A text view that, on API 28 and later, reads android:textFontWeight from its attributes and
 * rebuilds its typeface with that weight once during construction. The init block reads the
 * attribute and hands it to innerSetFontWeight, which first asks PatchProxy for a replacement
 * before doing the work.
 */
package com.ralsavex.uilib.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.res.ui.attrs.Styleables
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmOverloads

open class FontWeightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val FONT_WEIGHT_UNSPECIFIED = -1
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleables.FontWeightTextView)
            val fontWeight = typedArray.getInt(Styleables.FontWeightTextView_android_textFontWeight, FONT_WEIGHT_UNSPECIFIED)
            typedArray.recycle()
            innerSetFontWeight(fontWeight)
        }
    }
    private fun innerSetFontWeight(fontWeight: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(fontWeight)), this, changeQuickRedirect, false, 31658, arrayOf(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // -1 means the attribute was absent, so the typeface set by AppCompatTextView stays as
            // it is.
            if (fontWeight == -1) {
                return
            }
            // Clamped to 0..1000, so 1200 becomes 1000 and -5 becomes 0.
            val weight = fontWeight.coerceIn(0, 1000)
            // The inner create resets the style to NORMAL, so a bold style does not stack on the
            // explicit weight; the italic flag is copied from the current typeface.
            typeface = Typeface.create(
                Typeface.create(typeface, Typeface.NORMAL),
                weight,
                typeface.isItalic
            )
        }
    }
}
