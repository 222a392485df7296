package app.mine.footer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ralsavex.zennolio.business.leads.vo.ClueContentDescVo

/**
 * 内容区 span/drawable/cache helper。
 */
object SpanDrawableCache {

    /**
     * Shared across the process; applySpanDrawable takes each entry out when it uses it.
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

    /** Text stands in for an image until its bitmap is loaded into the span. */
    private const val IMAGE_PLACEHOLDER = " "

    /**
     * Builds the clue text from its parts: text parts keep their colour and bold flag, image parts
     * get a placeholder whose drawable applySpanDrawable loads later. The parts are cached under the
     * builder's identity so applySpanDrawable can find the image urls again.
     */
    fun createClueContentSpannable(context: Context, descList: List<ClueContentDescVo>?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (descList.isNullOrEmpty()) {
            return builder
        }
        for (desc in descList) {
            if (!desc.imageUrl.isNullOrEmpty()) {
                builder.append(IMAGE_PLACEHOLDER)
                continue
            }
            val value = desc.value
            if (value.isNullOrEmpty()) {
                continue
            }
            val start = builder.length
            builder.append(value)
            val end = builder.length
            val color = runCatching { Color.parseColor(desc.textColor) }.getOrNull()
            if (color != null) {
                builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (desc.isBold == true) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        clueDescCache[System.identityHashCode(builder)] = descList.toMutableList()
        return builder
    }

    /**
     * Loads the images of a builder made by createClueContentSpannable into its placeholders, each
     * as a round bitmap span sized to the text; the text view is refreshed as each one arrives.
     */
    fun applySpanDrawable(context: Context, textView: TextView, builder: SpannableStringBuilder) {
        val descList = clueDescCache.remove(System.identityHashCode(builder)) ?: return
        val size = (textView.textSize * 1.2f).toInt().coerceAtLeast(1)
        var position = 0
        for (desc in descList) {
            val imageUrl = desc.imageUrl
            if (!imageUrl.isNullOrEmpty()) {
                val start = position
                position += IMAGE_PLACEHOLDER.length
                if (position > builder.length) {
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val target = CircleSpanTarget(context, builder, start, position, textView) as Target<Bitmap>
                Glide.with(context).asBitmap().load(imageUrl).override(size, size).into(target)
                continue
            }
            position += desc.value?.length ?: 0
        }
    }
}
