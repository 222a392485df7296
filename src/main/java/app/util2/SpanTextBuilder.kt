/*
 * Builds text prefixed by an optional pill-style label. The label is padded with a space on each
 * side, drawn with RoundedBackgroundStrokeSpan and sized to 11sp, then followed by a separator
 * space and the body.
 */
package app.util2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan
import highlight.guide.util.DisplayUtil

object SpanTextBuilder {
    fun buildLabeledText(textView: TextView?, label: String?, body: CharSequence?): CharSequence {
        // Uses the overload with isTransparent set to false.
        return buildLabeledText(textView, false, label, body)
    }

     fun buildLabeledText(textView: TextView?, isTransparent: Boolean, tagFont: String?, body: CharSequence?): CharSequence {

        val spannableStringBuilder = SpannableStringBuilder()
        if (!tagFont.isNullOrEmpty()){
            val tagText = " ${tagFont} "
            val start = spannableStringBuilder.length
            // For label "New", tagText is " New ", so both spans cover indices 0 until 5 and the
            // separator sits at index 5.
            val end = start + tagText.length
            // the trailing space separates the label from the body and stays outside the spans
            spannableStringBuilder.append("$tagText ")
            spannableStringBuilder.setSpan(
                RoundedBackgroundStrokeSpan(DisplayUtil.dpToPx(16f),DisplayUtil.dpToPx(0.5f),DisplayUtil.dpToPx(4f),textView),start,end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(DisplayUtil.spToPx(11)),
                start,end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // A null or empty body leaves only the label, or an empty builder when there is no label
        // either.
        if (body != null && body.isNotEmpty()) {
            spannableStringBuilder.append(body)
        }
        return spannableStringBuilder
    }
}
