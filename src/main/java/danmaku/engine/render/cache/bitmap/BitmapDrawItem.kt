package danmaku.engine.render.cache.bitmap

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem

/**
 * 基于bitmap的绘制对象
 *
 * Draws the bound [DanmakuPrefixIcon]'s bitmap scaled into the item's box. The icon's own width
 * and height are used when set; otherwise the bitmap's pixel size.
 */
class BitmapDrawItem : DrawItem<DanmakuPrefixIcon>() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private val dst = RectF()

    /**
     * Must equal the factory's type, which is the key the recycler pools this item under.
     */
    override fun getDrawType(): Int {
        return BitmapItemFactory.DRAW_TYPE
    }

    override fun onBindData(data: DanmakuPrefixIcon?) {
    }

    override fun onMeasure(config: DanmakuConfig) {
        val icon = data
        width = if (icon != null && icon.width > 0f) icon.width else (icon?.bitmap?.width ?: 0).toFloat()
        height = if (icon != null && icon.height > 0f) icon.height else (icon?.bitmap?.height ?: 0).toFloat()
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        val bitmap = data?.bitmap ?: return
        // The page recycles its icon bitmap when it resets; a recycled bitmap cannot be drawn.
        if (bitmap.isRecycled) {
            return
        }
        dst.set(x, y, x + width, y + height)
        canvas.drawBitmap(bitmap, null, dst, paint)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
