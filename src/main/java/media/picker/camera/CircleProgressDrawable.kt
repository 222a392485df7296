/*
 * Draws a white, anti-aliased circle outline that fits inside its bounds. The radius and centre
 * are recomputed on every bounds change. Drawing is skipped while the radius is zero, which is its
 * value before bounds are first set.
 */
package media.picker.camera

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.min

class CircleProgressDrawable : Drawable() {
    @JvmField
    val paint = Paint().apply { isAntiAlias = true }
    @JvmField
    var radius = 0f
    @JvmField
    var centerX = 0f
    @JvmField
    var centerY = 0f

    init {
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        if (radius == 0f) {
            return
        }
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        // Subtracting half the stroke width keeps the stroke inside the bounds; for example,
        // 100x80 bounds with a 4px stroke give 80/2 - 4/2 = 38.
        radius = min(boundsWidth, boundsHeight) / 2f - paint.strokeWidth / 2f
        // The centre is offset by the bounds origin, so non-zero left or top offsets are honoured.
        centerX = bounds.left + boundsWidth / 2f
        centerY = bounds.top + boundsHeight / 2f
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
