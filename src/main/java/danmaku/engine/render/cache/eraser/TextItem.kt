/*
 * Draw item for eraser regions, paired with TextData and created by EraserItemFactory. Its paint
 * is created with anti-alias and dither flags, and a DST_OUT xfermode is held ready. Android's
 * DST_OUT mode clears destination pixels where the source is drawn. onBindData casts the bound
 * data to TextData before handing it to innerBindData. Each method first offers the call to
 * PatchProxy and returns at once if the proxy handles it.
 */
package danmaku.engine.render.cache.eraser

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem

/**
 * 用于橡皮擦区域的绘制
 *
 */

class TextItem : DrawItem<DanmakuItem>() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)


    /**
     * Matches EraserItemFactory.DRAW_TYPE, so PooledItemRecycler pools these items under the
     * factory's key.
     */
    override fun getDrawType(): Int {
        return EraserItemFactory.DRAW_TYPE
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, config), this, changeQuickRedirect, false, 14717, arrayOf<Class<*>>(Canvas::class.java, DanmakuConfig::class.java), Void.TYPE).isSupported) return
        // The xfermode stays on paint only within this call; it is reset to null before returning.
        paint.xfermode = xfermode
        // A bound item that is not TextData makes this cast throw.
        val data = data as TextData
        paint.xfermode = null
    }

    override fun onBindData(data: DanmakuItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 14718, arrayOf<Class<*>>(DanmakuItem::class.java), Void.TYPE).isSupported) return
        // A null argument or one that is not TextData makes this cast throw.
        val textData = data as TextData
        innerBindData(textData)
    }

    override fun onMeasure(config: DanmakuConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false, 14716, arrayOf<Class<*>>(DanmakuConfig::class.java), Void.TYPE).isSupported) return
    }

    /**
     * 绑定数据
     */
    private fun innerBindData(data: TextData) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 14715, arrayOf<Class<*>>(TextData::class.java), Void.TYPE).isSupported) return
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
