package app.core.common.widget.text.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours parts of server text: each `<font color="#RRGGBB">part</font>` (quotes optional, single
 * or double) becomes the plain part in that colour; the rest of the text stays as it is.
 */
object SpannableUtils {

    private val colorTag = Regex("<font\\s+color\\s*=\\s*['\"]?(#[0-9a-fA-F]{6,8})['\"]?\\s*>(.*?)</font>", RegexOption.IGNORE_CASE)

    @JvmStatic
    fun replaceColor(text: String?): CharSequence {
        if (text.isNullOrEmpty()) {
            return ""
        }
        val builder = SpannableStringBuilder()
        var last = 0
        for (match in colorTag.findAll(text)) {
            builder.append(text, last, match.range.first)
            val start = builder.length
            builder.append(match.groupValues[2])
            val color = runCatching { Color.parseColor(match.groupValues[1]) }.getOrNull()
            if (color != null) {
                builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            last = match.range.last + 1
        }
        builder.append(text, last, text.length)
        return builder
    }
}
