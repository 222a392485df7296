/*
 * Builds styled CharSequences for TextViews using SpannableStringBuilder. One builder puts a
 * size-spanned label before the text. The row builders chain an optional highlighted label tag, an
 * optional image, a left text drawn as a rounded stroked tag, and plain right text. appendTag does
 * the tag drawing for both tag kinds. buildColoredTag puts a colored, sized, typefaced label in
 * front of the text.
 */
package app.util2

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan
import highlight.guide.util.DisplayUtil

internal object TextSpanBuilder {
    /**
     * The label (in the given text size, px) followed by the text; null text reads as empty.
     */
    fun buildText(text: String?, label: String, labelSizePx: Int): CharSequence {
        val sb = SpannableStringBuilder(label)
        // The size span covers only the label, so the appended text keeps the view's own text
        // size.
        sb.setSpan(AbsoluteSizeSpan(labelSizePx), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb.append(text.orEmpty())
    }

    fun buildLabel(
        view: TextView?,
        @Suppress("SameParametercValue") textLeft: String?,
        @Suppress("SameParametercValue") textRight: String?,
        textRightSpan: ImageSpan?,
        @Suppress("SameParametercValue") rightRadius: Float?
    ): CharSequence {
        // Since useSpan is false here, the highlighted leading label tag is never added; only the
        // image, left tag and right text can appear.
        return buildSpannedText(
            view = view,
            useSpan = false,
            rightBlue = null,
            labelTextL = null,
            textLeft = textLeft,
            textRight = textRight,
            textRightSpan = textRightSpan,
            rightRadius = rightRadius
        )
    }

    fun buildSpannedText(
        view: TextView?,
        @Suppress("SameParameterValue") useSpan: Boolean,
        rightBlue: Boolean?,
        labelTextL: String?,
        textLeft: String?,
        textRight: String?,
        textRightSpan: ImageSpan? = null,
        rightRadius: Float? = null
    ): CharSequence {
        val sb = SpannableStringBuilder()
        // The highlighted tag needs all three conditions: useSpan on, rightBlue exactly true, and
        // a non-empty labelTextL.
        if (useSpan && rightBlue == true && !labelTextL.isNullOrEmpty()) {
            appendTag(sb, " $labelTextL ", view, true, DisplayUtil.dpToPx(16F))
        }

        textRightSpan?.let {
            val start = sb.length
            // Two spaces are appended but the image span covers only the first, so the second acts
            // as a gap. For example, with sb length 5 the span is 5..6 and the builder ends at
            // length 7.
            sb.append("  ")
            sb.setSpan(it, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (!textLeft.isNullOrEmpty()) {
            appendTag(sb, " $textLeft ", view, false, rightRadius)
        }
        if (!textRight.isNullOrEmpty()) {
            sb.append(textRight)
        }
        return sb
    }

    fun appendTag(
        sb: SpannableStringBuilder?,
        text: String?,
        view: TextView?,
        rightBlue: Boolean?,
        rightRadius: Float?
    ) {
        // Null or blank text adds nothing, so no empty tag boxes are drawn.
        if (sb == null || text.isNullOrBlank()) {
            return
        }
        val start = sb.length
        // end is taken before the extra trailing space is appended, so the spans skip that space.
        // For example, start 0 and text " A " give spans over 0..3 while the builder grows to
        // length 4.
        val end = start + text.length
        sb.append("$text ")
        // rightBlue true picks the span built with explicit stroke and gradient colors; otherwise
        // the span is built without colors. A null rightRadius falls back to 16dp in both cases.
        sb.setSpan(
            if (rightBlue == true) {
                RoundedBackgroundStrokeSpan(
                    rightRadius ?: DisplayUtil.dpToPx(16F),
                    DisplayUtil.dpToPx(0.5F),
                    DisplayUtil.dpToPx(4F),
                    view,
                    Color.parseColor("#FFFF7421"),
                    intArrayOf(Color.parseColor("#FFF6D4C6"), Color.parseColor("#FFF6D4C6")),
                    intArrayOf(Color.parseColor("#FFFFF3E9"), Color.parseColor("#FFFFE8E7"))
                )
            } else {
                RoundedBackgroundStrokeSpan(
                    rightRadius ?: DisplayUtil.dpToPx(16F),
                    DisplayUtil.dpToPx(0.5F),
                    DisplayUtil.dpToPx(4F),
                    view
                )
            },
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The tag text is shrunk to 10sp whatever size the rest of the view uses.
        sb.setSpan(AbsoluteSizeSpan(DisplayUtil.spToPx(10)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }

    fun buildColoredTag(
        text: String?,
        label: String,
        @Suppress("SameParametercValue") labelTextSize: Int? = DisplayUtil.spToPx(12),
        @Suppress("SameParameterValue") labelTextColor: String = "#FF111111",
        @Suppress("SameParameterValue") labelStyle: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    ): SpannableStringBuilder? {
        // Null or blank text returns null even when a label is given, so callers must handle null.
        if (text.isNullOrBlank()) return null
        val sb = SpannableStringBuilder()
        if (!label.isBlank()) {
            val start = sb.length
            // The builder is empty at this point, so start is 0 and label.length is the correct
            // end.
            val end = label.length
            sb.append(label)
            sb.setSpan(ForegroundColorSpan(Color.parseColor(labelTextColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A caller passing null for the size gets 10sp rather than the 12sp default.
            sb.setSpan(AbsoluteSizeSpan(labelTextSize ?: DisplayUtil.spToPx(10)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(TypefaceSpan(labelStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sb.append(text)
        return sb
    }
}
