/*
 * Builds a CharSequence that puts a styled tag chip before the text. The tag, padded with spaces,
 * gets a rounded stroked background, a fixed 12sp size and bold style, and then the plain text
 * follows.
 */
package app.util2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import highlight.guide.util.DisplayUtil
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan

object TagSpanBuilder {

    fun buildTagText(tvTag: TextView?, tag: String?, text: CharSequence?): CharSequence {
        val builder = SpannableStringBuilder()
        if (!tag.isNullOrEmpty()) {
            // For the tag "New" the chip covers " New ", five characters in the range 0 to 5. The
            // space appended after it stays outside every span and acts as a gap.
            val tagText = " $tag "
            val start = builder.length
            val end = start + tagText.length
            builder.append(tagText).append(" ")
            val colorList = intArrayOf(-9653521, -11344793, -793532) //#FF6CB2EF, #FF52E467, #FFF3E444
            builder.setSpan(
                RoundedBackgroundStrokeSpan(
                    DisplayUtil.dpToPx(16f),
                    DisplayUtil.dpToPx(0.5f),
                    DisplayUtil.dpToPx(4f),
                    tvTag,
                    -0x1,
                    colorList,
                    colorList
                ),
                start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(AbsoluteSizeSpan(DisplayUtil.spToPx(12)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // When both the tag and the text are empty, the result is an empty builder; text given
        // alone gets no spans.
        if (!text.isNullOrEmpty()) {
            builder.append(text)
        }
        return builder
    }
}
