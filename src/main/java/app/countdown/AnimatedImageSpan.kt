/*
 * Draws an image span sized from dp width and height, clipped to rounded corners and centred on
 * the text line. When no drawable is loaded, it falls back to the plain ImageSpan drawing. The
 * drawable comes either from the resource through loadDrawable() or from a Glide gif load into
 * GifTextTarget. The span holds the drawable, the Glide request, the host TextView and a
 * TextDrawableCallback built on itself. startAnimation and the loaders post runnables to textView,
 * so the view must be set first for refreshes to happen. releaseDrawable stops and detaches
 * everything.
 */
package app.countdown

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.util.TypedValue
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.Request

/**
 * 支持播放 GIF 动画的 ImageSpan
 * resId为drawable资源中的图片id
 * width/height单位为dp
 **/
class AnimatedImageSpan(private val context: Context, val text: String?, val width: Float = 48f, val height: Float = 14f, val resId: Int, verticalAlignment: Int = ALIGN_BASELINE) : ImageSpan(context, resId, verticalAlignment) {

    companion object {
        /**
         * releaseDrawable clears textView, so the view is saved and restored first; otherwise the
         * following load could not post its reset runnable.
         */
        fun reload(span: AnimatedImageSpan) {
            val view = span.textView
            span.releaseDrawable()
            span.textView = view
            span.loadDrawable()
        }
    }

    /**
     * Converted once on first use, then truncated; for example, 48 dp at density 2.0 gives 96 px.
     */
    internal val targetWidthPx by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics).toInt()
    }
    internal val targetHeightPx by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.resources.displayMetrics).toInt()
    }

    private val getTargetWidthPx: Int
        get() = targetWidthPx

    private val getTargetHeightPx: Int
        get() = targetHeightPx

    /**
     * Stays null until a load succeeds; while null, draw uses super.draw with the resource image.
     */
    internal var drawable: Drawable? = null

    var request: Request? = null

    internal val callback = TextDrawableCallback(this)

    var textView: TextView? = null
    /**
     * Does nothing while drawable is null; a non-gif drawable only gets its bounds reset and a
     * refresh posted.
     */
    fun startAnimation() {
        drawable?.let {
            it.setBounds(0, 0, getTargetWidthPx, getTargetHeightPx)
            if (it is GifDrawable) {
                it.callback = callback
                if (!it.isRunning) {
                    it.start()
                }
            }
            textView?.post(TextRefreshRunnable(this))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadDrawable() {
        // Any failure in the resource lookup is swallowed and leaves the current drawable
        // unchanged.
        try {
            context.apply {
                val res = resources.getDrawable(resId, theme)
                res.setBounds(0, 0, getTargetWidthPx, getTargetHeightPx)
                res.callback = callback
                if (res is GifDrawable) {
                    res.start()
                }
                drawable = res
                textView?.post(TextResetRunnable(this@AnimatedImageSpan))
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Loads the gif at the span's url ([text]) for [view]. The result is applied only while
     * [predicate] still accepts [tag], so a load started for older data is dropped; until it
     * arrives the span draws its resource icon.
     */
    fun loadDrawable(view: TextView, tag: String, predicate: (String) -> Boolean) {
        textView = view
        // Cancels the earlier request stored in request, if it is still running, before the new
        // load starts.
        releaseRequest()
        Glide.with(context).asGif().load(text).into(GifTextTarget(predicate, tag, this))
    }

    /**
     * The gif is stopped and unhooked from the callback so it no longer drives redraws after
     * release.
     */
    fun releaseDrawable() {
        (drawable as? GifDrawable)?.stop()
        drawable?.callback = null
        drawable = null
        textView = null
    }

    fun releaseRequest() {
        request?.run {
            // Only a running, unfinished request is cleared, but the field is reset to null in
            // every case.
            if (!isComplete && isRunning) {
                clear()
            }
        }
        request = null
    }



    /**
     * Reports only the width; the font metrics are left as they are, so the span does not make the
     * line taller.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return getTargetWidthPx
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        drawable?.run {
            // Restores the target size if the bounds were changed since the last draw.
            if (bounds.width() != getTargetWidthPx || bounds.height() != getTargetHeightPx) {
                setBounds(0, 0, getTargetWidthPx, getTargetHeightPx)
            }
            val w = bounds.width()
            val h = bounds.height()
            val fmInt = paint.fontMetricsInt
            // Centres on the middle of the text rather than the baseline: ascent -30 and descent 8
            // give -11, so the centre is 11 px above y, and a 28 px image starts at y - 25.
            val expectMargin = (fmInt.ascent + fmInt.descent).toFloat() / 2f
            val centerY = y.toFloat() + expectMargin
            val startY = centerY - h.toFloat() / 2f
            val save = canvas.save()
            try {
                val rect = RectF(x, startY, x + w.toFloat(), startY + h.toFloat())
                val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
                canvas.clipPath(Path().apply { addRoundRect(rect, radius, radius, Path.Direction.CW) })
                jumpToCurrentState()
                val save2 = canvas.save()
                try {
                    // The drawable's bounds start at 0,0, so the canvas is moved to the clipped
                    // rect before drawing.
                    canvas.translate(x, startY)
                    draw(canvas)
                } finally {
                    canvas.restoreToCount(save2)
                }
            } finally {
                canvas.restoreToCount(save)
            }
        } ?: super.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }

}
