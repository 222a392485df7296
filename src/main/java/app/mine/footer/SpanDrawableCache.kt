package app.mine.footer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import com.ralsavex.zennolio.business.leads.vo.ClueContentDescVo

/**
 * 内容区 span/drawable/cache helper。
 */
object SpanDrawableCache {

    /**
     * Shared across the process and never cleared here, so entries live as long as the object.
     */
    val clueDescCache: MutableMap<Int, MutableList<ClueContentDescVo>> = mutableMapOf()

    /**
     * 垂直居中 ImageSpan。
     *
     * 按文字行中心绘制 drawable；drawable 高于文字行时按其高度扩展 fontMetrics。
     */
    class CenteredImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {
        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val drawable = getDrawable()
            canvas.save()

            val fm = paint.fontMetricsInt
            val drawableHeight = drawable.bounds.height()
            // Ascent is negative, so this is the text line's center as an offset from the baseline
            // y.
            val lineCenter = (fm.ascent + fm.descent) / 2
            // Example: y=100, ascent=-30, descent=10, drawable height 40 gives center -10 and
            // translateY 70, so the drawable spans 70 to 110.
            val translateY = y + lineCenter - drawableHeight / 2

            canvas.translate(x, translateY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }

        // Reports the drawable width as the span width and, when fm is given, sets the line's
        // vertical metrics.
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val drawable = getDrawable()
            val rect = drawable.bounds
            if (fm != null) {
                val paintFm = paint.fontMetricsInt
                val drawableHeight = rect.height()
                val lineHeight = paintFm.descent - paintFm.ascent

                // A drawable taller than the text grows ascent and descent evenly, e.g. line 40
                // and drawable 60 add 10 to each side.
                if (drawableHeight > lineHeight) {
                    val padding = (drawableHeight - lineHeight) / 2
                    fm.ascent = paintFm.ascent - padding
                    fm.descent = paintFm.descent + padding
                    fm.top = fm.ascent
                    fm.bottom = fm.descent
                } else {
                    fm.ascent = paintFm.ascent
                    fm.descent = paintFm.descent
                    fm.top = paintFm.top
                    fm.bottom = paintFm.bottom
                }
            }
            // Uses bounds.right rather than width, which matches only when bounds start at zero.
            return rect.right
        }
    }
}
