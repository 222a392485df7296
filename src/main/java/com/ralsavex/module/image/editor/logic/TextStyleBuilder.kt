package com.ralsavex.module.image.editor.logic

import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Style of a text added over the photo.
 */
class TextStyleBuilder {

    @ColorInt
    private var textColor: Int? = null

    fun withTextColor(@ColorInt color: Int) {
        textColor = color
    }

    /**
     * Gives the text view the chosen style.
     */
    fun applyStyle(textView: TextView) {
        textColor?.let { textView.setTextColor(it) }
    }
}
