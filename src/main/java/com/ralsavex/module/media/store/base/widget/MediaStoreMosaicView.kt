/*
 * Shows a bitmap scaled to the view's width and lets the finger paint a blocky, pixelated version
 * of it onto an editable copy. setSrcBitmap builds the editable copy, a canvas over it, and a
 * brush whose shader is the pixelated image, so each stroke uncovers the blocks underneath.
 * onTouchEvent converts view coordinates to bitmap coordinates and draws through that canvas.
 * onDraw stretches the result over the whole view. Until a bitmap is set, measuring falls back to
 * the default and touches are not consumed.
 */
package com.ralsavex.module.media.store.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Mosaic editor: the finger paints a pixelated copy of the source image over it.
 * [mosaicBitmap] is the edited image at the source size.
 */
class MediaStoreMosaicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The edited image, null until a source is set. */
    var mosaicBitmap: Bitmap? = null
        private set

    private var mosaicCanvas: Canvas? = null
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val drawRect = Rect()
    private var lastX = 0f
    private var lastY = 0f

    fun setSrcBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            mosaicBitmap = null
            mosaicCanvas = null
        } else {
            // Strokes are drawn onto this mutable copy, so the bitmap passed in stays unchanged.
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The block size is one fortieth of the longer side, at least 1 pixel. A 4000×3000
            // image gives a block of 100, so it shrinks to 40×30 and, scaled back up without
            // filtering, turns into 100-pixel squares. The stroke is three blocks wide, here 300
            // pixels.
            val block = (maxOf(bitmap.width, bitmap.height) / 40).coerceAtLeast(1)
            val small = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width / block).coerceAtLeast(1), (bitmap.height / block).coerceAtLeast(1), false
            )
            val pixels = Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, false)
            brush.shader = BitmapShader(pixels, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            brush.strokeWidth = block * 3f
            mosaicBitmap = result
            mosaicCanvas = Canvas(result)
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = mosaicBitmap
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (bitmap == null || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The height keeps the bitmap's aspect ratio: a width of 1080 with a 4000×3000 bitmap
        // gives 810. That value is then capped by any height limit from the parent.
        var height = width * bitmap.height / bitmap.width
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = height.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = mosaicBitmap ?: return
        drawRect.set(0, 0, width, height)
        canvas.drawBitmap(bitmap, null, drawRect, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = mosaicBitmap ?: return false
        val canvas = mosaicCanvas ?: return false
        if (width == 0 || height == 0) return false
        // Scales by the same width and height that onDraw stretches to, so a stroke lands under
        // the finger even when the height was capped.
        val x = event.x * bitmap.width / width
        val y = event.y * bitmap.height / height
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking over the gesture once a stroke has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                canvas.drawPoint(x, y, brush)
            }
            MotionEvent.ACTION_MOVE -> canvas.drawLine(lastX, lastY, x, y, brush)
        }
        // Updated on every action, so the next move continues the line from this point.
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
