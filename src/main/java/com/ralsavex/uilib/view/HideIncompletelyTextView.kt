/*
 * A text view that can cut its text so that no partly fitting character is drawn past the content
 * width. The hide flag is read from hideIncompletelyVisible at construction and can be changed
 * later. In onDraw it decides whether the text is shortened before the normal drawing runs.
 */
package com.ralsavex.uilib.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.res.ui.attrs.Styleables
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmOverloads

open class HideIncompletelyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FontWeightTextView(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var hide = false

    init {
        context.obtainStyledAttributes(attrs, Styleables.HideIncompletelyTextView).let {
            hide = it.getBoolean(Styleables.HideIncompletelyTextView_hideIncompletelyVisible, false)
            it.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(canvas),
                this,
                changeQuickRedirect,
                false,
                31659,
                arrayOf<Class<*>>(Canvas::class.java),
                Void.TYPE
            ).isSupported
        ) return

        if (hide) {
            // Drop trailing characters until the text fits into the content width.
            var visibleText = text.toString()
            // Example: a measured width of 100 with padding of 10 on each side leaves 80; if
            // "Hello" measures 90 and "Hell" 72, one character is dropped. If nothing fits, the
            // loop stops at an empty string.
            while (visibleText.isNotEmpty() && paint.measureText(visibleText) > measuredWidth - paddingStart - paddingEnd) {
                visibleText = visibleText.substring(0, visibleText.length - 1)
            }
            // Text is reassigned only when it changed, so a draw whose text already fits does not
            // set it again. The shortened text is a plain String, so its spans and the cut
            // characters are gone for later draws.
            if (text.toString() != visibleText) {
                text = visibleText
            }
        }
        super.onDraw(canvas)
    }
}
