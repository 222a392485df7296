/*
 * Glide target that turns a loaded bitmap into a round one and places it, as a CenteredImageSpan,
 * over the range spanStart to spanEnd of a builder. It then sets the builder on the text view
 * again so the new span shows. Several targets can share one builder, and each setText shows every
 * span set so far.
 */
package app.mine.footer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import app.analytics.newPaintAntiAlias
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 圆形图片 span 加载目标。
 */
class CircleSpanTarget(
    val context: Context,
    val builder: SpannableStringBuilder,
    val spanStart: Int,
    val spanEnd: Int,
    val textView: TextView
) : CustomTarget<Any>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Any, glideAnimation: Transition<in Any>?) {
        // The cast assumes the load was made with asBitmap; any other resource type throws
        // ClassCastException here.
        val bitmap = resource as Bitmap

        // 按短边裁成圆形位图
        val size = Math.min(bitmap.width, bitmap.height)
        // The shader is anchored at the bitmap's top-left corner. For a 200×100 bitmap, size is
        // 100 and the circle covers the left 100×100 square, not the centre.
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = newPaintAntiAlias(true)
        paint.setShader(BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        val clueSpan = SpanDrawableCache.CenteredImageSpan(context, output)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image span.
        builder.setSpan(clueSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(builder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
