package com.ralsavex.zennolio.danmaku.advanced

import android.graphics.Canvas
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.draw.text.TextDrawItem
import danmaku.engine.render.cache.bitmap.BitmapDrawItem

/**
 * 标签弹幕的绘制对象（drawType 2000，见 [AdvancedDanmakuFactory]）
 *
 * 一条标签弹幕横排：前缀图标（[DiggData.prefixIcon]，标签图档加载后才有），其后是标签文字
 * （[DiggData.diggText]），两段竖直居中。
 */
class AdvancedDanmakuDrawItem : DrawItem<AdvancedDanmakuData>() {

    private val iconItem = BitmapDrawItem()

    private val textItem = TextDrawItem()

    override fun getDrawType(): Int = 2000

    override fun onBindData(data: AdvancedDanmakuData) {
        bindParts(data)
    }

    override fun onMeasure(config: DanmakuConfig) {
        // the icon may have arrived since the item was bound
        data?.let { bindParts(it) }
        val icon = data?.diggData?.prefixIcon
        if (icon != null) iconItem.measure(config) else {
            iconItem.width = 0f
            iconItem.height = 0f
        }
        if (data?.diggData?.diggText != null) textItem.measure(config) else {
            textItem.width = 0f
            textItem.height = 0f
        }
        width = iconItem.width + textItem.width
        height = Math.max(iconItem.height, textItem.height)
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        val digg = data?.diggData ?: return
        // the label's icon loads after the item is on its line (DanmakuPrefixIconRunnable); it takes
        // its place in front of the text from the next frame on
        if (digg.prefixIcon != null && iconItem.data !== digg.prefixIcon) {
            measure(config)
        }
        if (digg.prefixIcon != null) {
            iconItem.x = x
            iconItem.y = y + (height - iconItem.height) / 2
            iconItem.draw(canvas, config)
        }
        if (digg.diggText != null) {
            textItem.x = x + iconItem.width
            textItem.y = y + (height - textItem.height) / 2
            textItem.draw(canvas, config)
        }
    }

    override fun recycle() {
        super.recycle()
        iconItem.recycle()
        textItem.recycle()
    }

    private fun bindParts(data: AdvancedDanmakuData) {
        val digg = data.diggData
        val icon = digg?.prefixIcon
        if (icon != null && iconItem.data !== icon) iconItem.bindData(icon)
        val text = digg?.diggText
        if (text != null && textItem.data !== text) textItem.bindData(text)
    }
}
