/*
 * Builds colored text in which every vertical bar becomes a full-width bar tinted with the filter
 * color. The first occurrence of an optional fill text is then tinted with the highlight color.
 * highlightText runs highlightSeparators first and adds its span on top of that result.
 */
package app.util2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

object HighlightTextHelper {
    /**
     * 滤镜颜色 #D9D7DD
     */
    @ColorInt
    private const val COLOR_FILTER = -0x262823
    /**
     * 高亮色 #4FB253
     */
    @ColorInt
    private const val COLOR_HIGHLIGHT = -0xb04dad

    /**
     * 高亮文字：替换特殊标签颜色，并高亮指定文字
     * @param text
     * @param fillText
     */
    fun highlightText(
        text: String?,
        fillText: String? = null,
        @ColorInt colorFilter: Int = COLOR_FILTER,
        @ColorInt colorHighlight: Int = COLOR_HIGHLIGHT
    ): CharSequence? {
        // Null or blank text comes back unchanged, with no spans and no bar replacement.
        if (text.isNullOrBlank()) {
            return text
        }

        var ssb = highlightSeparators(text, colorFilter)

        if (fillText.isNullOrBlank()) {
            return ssb
        }

        // Wrapping again gives a Spannable that setSpan can be called on, while keeping the
        // separator spans already set.
        ssb = SpannableString(ssb)
        if (ssb.contains(fillText)) {
            // Only the first match is highlighted; for example, fill text "ab" in "xabab" gets a
            // span over indices 1 to 3.
            val start = ssb.indexOf(fillText)
            if (start < 0) return ssb
            ssb.setSpan(
                ForegroundColorSpan(colorHighlight),
                start,
                start + fillText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return ssb
    }

    /**
     * 高亮标签 ｜
     * @param text
     */
    fun highlightSeparators(
        text: String?,
        @ColorInt colorFilter: Int = COLOR_FILTER
    ): CharSequence? {
        if (text.isNullOrEmpty()) {
            return text
        }
        // ASCII bars are replaced first so the loop needs to search for only the full-width bar.
        // start++ moves past each match, so "a|b|c" gets one-character spans at indices 1 and 3.
        val content = text.replace("|", "｜")

        val ssb = SpannableString(content)
        var start = 0
        while ((content.indexOf("｜", start)).also { start = it } >= 0) {
            ssb.setSpan(
                ForegroundColorSpan(colorFilter),
                start,
                start + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            start++
        }
        return ssb
    }
}
