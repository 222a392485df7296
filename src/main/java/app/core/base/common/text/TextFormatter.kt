package app.core.base.common.text

import app.util2.HighlightTextHelper

/**
 * Formats a server text for display: the separator bars in it are drawn in the muted separator
 * colour, as the other list texts of the leads pages are. A null or blank text is returned as is.
 */
object TextFormatter {

    @JvmStatic
    fun format(text: String?): CharSequence? = HighlightTextHelper.highlightText(text)
}
