/*
 * Draws a span of text on a rounded rectangle with a left-to-right gradient fill and a gradient
 * outline, with the text vertically centred inside it. getSize reserves the text width plus twice
 * the stroke width, and draw lays the background out and paints fill, then outline, then text. The
 * gradients are built once over a unit width, and each draw call stretches them to the current
 * rectangle through one reused matrix. When a TextView is given, its font spacing decides where
 * the background is centred vertically.
 */
package com.ralsavex.zennolio.common.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import android.widget.TextView

/**
 * 圆角描边背景Span
 *
 * @param height 高度
 * @param strokeWidth 描边宽度
 * @param cornerRadius 圆角Radius
 * @param tvContent [TextView]
 * @param textColor 文字颜色
 * @param strokeColors 描边渐变颜色（左到右）
 * @param fillColors 填充渐变颜色（左到右）
 */
class RoundedBackgroundStrokeSpan(
    private val height: Float,
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val tvContent: TextView?,
    private val textColor: Int = Color.parseColor("#2c7dee"),
    strokeColors: IntArray = intArrayOf(Color.parseColor("#62e9af"), Color.parseColor("#5a92ef")),
    fillColors: IntArray = intArrayOf(Color.parseColor("#3362e9af"), Color.parseColor("#335a92ef")),
) : ReplacementSpan() {
    /**
     * Null when no TextView was passed, which makes draw centre the background on the whole line
     * instead.
     */
    private val lineHeight: Float? by lazy { tvContent?.paint?.fontSpacing }
    /**
     * Scratch rect reused by each getTextBounds call in draw, so each read must follow its own
     * call.
     */
    private val textBounds: Rect = Rect()

    private val gradientMatrix: Matrix = Matrix()

    /**
     * Both gradients span x 0 to 1 in local space and CLAMP beyond it, so they only fit a
     * rectangle once draw sets their local matrix.
     */
    private val fillGradient: LinearGradient =
        LinearGradient(
            0f, 0f, 1f, 0f,
            fillColors, null,
            Shader.TileMode.CLAMP
        )
    private val strokeGradient: LinearGradient =
        LinearGradient(
            0f, 0f, 1f, 0f,
            strokeColors, null,
            Shader.TileMode.CLAMP
        )

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Qualified because inside apply a bare strokeWidth would name the Paint's own
            // property.
            strokeWidth = this@RoundedBackgroundStrokeSpan.strokeWidth
        }

    private fun measureSubText(text: CharSequence, start: Int, end: Int, paint: Paint): Float {
        return paint.measureText(text.subSequence(start, end).toString())
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        textPaint: Paint
    ) {
        // Both values come from the glyph ink box, not the font metrics: textHeight is its height,
        // and baselineOffset is how far the baseline lies below its top.
        val lineHeight = lineHeight
        val textWidth = measureSubText(text, start, end, textPaint)
        val textHeight = run {
            val textSubStr = text.subSequence(start, end).toString()
            textPaint.getTextBounds(textSubStr, 0, textSubStr.length, textBounds)
            (textBounds.bottom - textBounds.top).toFloat()
        }
        val baselineOffset = run {
            val textSubStr = text.subSequence(start, end).toString()
            textPaint.getTextBounds(textSubStr, 0, textSubStr.length, textBounds)
            -textBounds.top.toFloat()
        }

        // With no TextView, centerY is the middle of the line; otherwise it is half the font
        // spacing below the line's top, e.g. spacing 40 gives top + 20.
        val centerY = top + ((if (lineHeight == null) bottom.toFloat() else top + lineHeight) - top) / 2.0f
        val bgTop = centerY - height / 2
        val bgBottom = bgTop + height
        val startX = x
        val endX = startX + textWidth
        // The stroke is centred on the path, so insetting by half its width keeps the outer edge
        // inside the measured area; with stroke 4, x 100..180 becomes 102..178.
        val bgRect = RectF(startX, bgTop, endX, bgBottom).apply {
            inset(strokeWidth / 2, strokeWidth / 2)
        }
        gradientMatrix.apply {
            reset()
            // The gradients run from x 0 to 1; scaling x by the rect width and moving it to the
            // rect's left stretches them across the background, e.g. a rect from 100 to 180 maps
            // 0..1 to 100..180.
            setScale(bgRect.width(), 1f)
            postTranslate(bgRect.left, 0f)
        }

        // 绘制填充
        fillGradient.setLocalMatrix(gradientMatrix)
        fillPaint.shader = fillGradient
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, fillPaint)

        strokeGradient.setLocalMatrix(gradientMatrix)
        strokePaint.shader = strokeGradient
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, strokePaint)

        // This sets the colour on the Paint passed in by the caller.
        textPaint.color = textColor
        // Places the ink box centred in the rect, then moves down to its baseline; with rect top
        // 10, height 30, ink height 20 and bounds top -16, the baseline is 15 + 16 = 31.
        val rectCenterY = bgRect.top + (bgRect.height() - textHeight) / 2
        val baseLine = rectCenterY + baselineOffset
        canvas.drawText(text, start, end, x, baseLine, textPaint)
    }

    /**
     * Adds a stroke width on each side, e.g. text 80 and stroke 2 give 84, truncated by toInt. fm
     * is left untouched, so the span does not change the line's ascent or descent.
     */
    override fun getSize(
        textPaint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = measureSubText(text, start, end, textPaint)
        return (textWidth + strokeWidth * 2).toInt()
    }
}
