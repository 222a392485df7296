/*
 * Colours each match of a keyword list inside a text with a foreground span.
 */
package app.util2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

/**
 * 对文本中的关键字高亮处理
 */
object TextHighlighter {

    /**
     * 对字符串s中的指定字符串highlight加前景色为color的样式
     */
    fun highlight(s: CharSequence?, highlight: List<String>?, color: Int = 0xffEF4A2F.toInt(), ignoreCase: Boolean = true): CharSequence? {
        if (s.isNullOrEmpty() || highlight.isNullOrEmpty())
            return s
        // Blank keywords are skipped and each one is quoted so it matches literally; if none
        // remain the input comes back unchanged.
        val regex = highlight
                .filter { !it.isBlank() }
                .joinToString("|", transform = { Pattern.quote(it) })
                .let { if (it.isBlank()) null else it }
                ?.run { Pattern.compile(this, if (ignoreCase) Pattern.CASE_INSENSITIVE else 0) }
        val matcher = regex?.run { matcher(s) } ?: return s
        return SpannableString(s).apply {
            // Matches are found left to right without overlap and earlier keywords win, so
            // ["ab","abc"] on "abc" colours only "ab".
            while (matcher.find()) {
                val st = matcher.start()
                val end = matcher.end()
                val span = ForegroundColorSpan(color)
                setSpan(span, st, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
