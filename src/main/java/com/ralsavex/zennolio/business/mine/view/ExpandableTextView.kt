/*
 * Shows text that collapses to collapsedLines lines with a clickable 展开 suffix, and on a tap
 * expands to the full text followed by a 收起 suffix that collapses it again. Each text or
 * suffix-colour change calls render. render measures the text with a StaticLayout at the width
 * from initWidth, or the view's own width if none was given, and picks the plain, expanded or
 * trimmed form. Only setOriginalText and the colour setters re-render, so call initWidth,
 * setMaxLines and setCloseInNewLine before setOriginalText.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可展开的文本：超过 maxLines 行时收起并在末尾显示「展开」，展开后显示全文与「收起」（closeInNewLine 时另起一行）。
 * 折行按 initWidth 给定的宽度计算。
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var originalText: CharSequence = ""
    private var availableWidth = 0
    /**
     * Stays Int.MAX_VALUE until setMaxLines is called, so by default the text never collapses.
     */
    private var collapsedLines = Int.MAX_VALUE
    private var hasAnimation = true
    private var closeInNewLine = false
    private var openSuffixColor = Color.parseColor("#3D82F6")
    private var closeSuffixColor = Color.parseColor("#3D82F6")
    private var expanded = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun initWidth(width: Int) {
        availableWidth = width
    }

    override fun setMaxLines(maxLines: Int) {
        collapsedLines = maxLines
        super.setMaxLines(maxLines)
    }

    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    fun setCloseInNewLine(closeInNewLine: Boolean) {
        this.closeInNewLine = closeInNewLine
    }

    fun setOpenSuffixColor(color: Int) {
        openSuffixColor = color
        render()
    }

    fun setCloseSuffixColor(color: Int) {
        closeSuffixColor = color
        render()
    }

    fun setOriginalText(text: CharSequence?) {
        originalText = text ?: ""
        expanded = false
        render()
    }

    private fun layoutOf(text: CharSequence): Layout {
        val width = (if (availableWidth > 0) availableWidth else width) - paddingLeft - paddingRight
        // coerceAtLeast(1) keeps the builder from getting a zero or negative width when no width
        // is known yet.
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }

    private fun suffix(label: String, color: Int): CharSequence =
        SpannableStringBuilder(label).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Toggling here and re-rendering flips between the two forms; setOriginalText
                    // always resets to collapsed.
                    expanded = !expanded
                    render()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    private fun render() {
        val layout = layoutOf(originalText)
        if (layout.lineCount <= collapsedLines) {
            super.setMaxLines(Int.MAX_VALUE)
            text = originalText
            return
        }
        // The view never clips lines itself: collapsing happens only by trimming the text, so
        // maxLines is lifted in every branch.
        super.setMaxLines(Int.MAX_VALUE)
        if (expanded) {
            text = SpannableStringBuilder(originalText)
                .append(if (closeInNewLine) "\n" else " ")
                .append(suffix(CLOSE, closeSuffixColor))
            return
        }
        // 收起时去掉末尾字符直到「…展开」放得下
        val open = suffix(OPEN, openSuffixColor)
        // Starts at the end offset of the last line that fits; with collapsedLines 2, that is the
        // end of line index 1.
        var end = layout.getLineEnd(collapsedLines - 1)
        // Drops one character per try until the trimmed text plus …展开 lays out in collapsedLines
        // lines, building a new layout each time.
        while (end > 0) {
            val candidate = SpannableStringBuilder(originalText.subSequence(0, end).trimEnd())
                .append(ELLIPSIS).append(open)
            if (layoutOf(candidate).lineCount <= collapsedLines) {
                text = candidate
                return
            }
            end--
        }
        // If not even one character fits, only …展开 is shown.
        text = SpannableStringBuilder(ELLIPSIS).append(open)
    }

    private companion object {
        const val ELLIPSIS = "…"
        const val OPEN = "展开"
        const val CLOSE = "收起"
    }
}
