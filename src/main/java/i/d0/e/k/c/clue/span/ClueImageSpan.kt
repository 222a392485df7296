/*
 * Draws a square drawable the size of the TextView's text, centred on the text line, and reports
 * whether a touch lands on it. If a listener is given, construction installs a SpanTouchListener
 * on the TextView. That listener calls hitTest and sets pressed, and draw reads pressed to dim the
 * image. getSize reserves leftOffset on each side of the drawable, so surrounding text is pushed
 * clear of it.
 */
package i.d0.e.k.c.clue.span

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.ralsavex.zennolio.business.clue.bean.UserInfo

@SuppressLint("ClickableViewAccessibility")
class ClueImageSpan(
        private val drawable: Drawable,
        val leftOffset: Int,
        val textView: TextView,
        val listener: ClueSpans.UserClickListener?,
        val userInfo: UserInfo,
        textColor: Int
) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) {

    var pressed = false

    init {
        val textSize = textView.textSize.toInt()
        // With textSize 42 and leftOffset 6, the bounds are (6,0,48,42), so getSize returns
        // 6*2+42=54.
        drawable.setBounds(leftOffset, 0, leftOffset + textSize, textSize)

        if (listener != null) {
            // setOnTouchListener replaces any earlier touch listener, so only the last span built
            // with a listener for this TextView handles its touches.
            textView.setOnTouchListener(SpanTouchListener(this))
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
                      paint: Paint) {
        if (pressed) {
            drawable.alpha = 0x80
        } else {
            drawable.alpha = 0xff
        }
        val fontMetricsInt = paint.fontMetricsInt
        // Takes the midpoint of ascent and descent around baseline y, then subtracts half the
        // drawable height. For y=100, ascent=-40, descent=10 and height 42, that is
        // (200+10-40)/2-21=64.
        val buttom = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, buttom.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    fun hitTest(x: Float, y: Float) : Boolean {
        val innerLayout = textView.layout ?: return false
        // Touch coordinates are converted to layout coordinates by subtracting paddingTop before
        // the line lookup.
        val line = innerLayout.getLineForVertical(y.toInt() - textView.paddingTop)
        val start = innerLayout.getLineStart(line)
        val end = innerLayout.getLineEnd(line)
        val msg = textView.text
        // Plain, non-spannable text has no spans to find, so the touch is a miss.
        val spannable = msg as? Spannable ?: return false

        val imageSpans = spannable.getSpans(
                start, end, ClueImageSpan::class.java)!!
        for (span in imageSpans) {
            // Only this span instance counts; other ClueImageSpans on the same line are skipped.
            if (span == this) {
                val left = innerLayout.getPrimaryHorizontal(spannable.getSpanStart(span)).toInt()
                // Horizontal bounds come from the character offsets of the span, shifted by the
                // left padding into view coordinates.
                val reallyLeft = textView.paddingLeft + left
                val right = (innerLayout.getPrimaryHorizontal(spannable.getSpanEnd(span))).toInt()
                val reallyRight = textView.paddingLeft + right
                val r = Rect()
                innerLayout.getLineBounds(line, r)
                val height = drawable.bounds.height()
                // vertically centre the drawable within the line bounds
                val ll = textView.paddingTop + r.top + (r.height() - height) / 2
                val bottom = ll + height
                return Rect(reallyLeft, ll, reallyRight, bottom).contains(x.toInt(), y.toInt())
            }
        }
        return false
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        val rect = drawable.bounds
        return leftOffset * 2 + rect.width()
    }
}
