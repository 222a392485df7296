/*
 * Holds at most one item, the first of each non-empty list passed to setItems, and hands it out
 * through a reused list. The width from onSizeChanged is kept so that the current TextItem's
 * matrix is rebuilt whenever the width or the item changes. checkItem drops the item when it is
 * not a TextItem with data or when the time check fails, and it reports 1 or 0 for whether an item
 * remains. clear resets both the item and the list.
 */
package render.layer.scale

import android.graphics.Matrix
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem
import render.layer.DrawLayer
import render.layer.text.TextItem

/**
 * 只持有一个弹幕，并按宽度重设缩放矩阵的图层
 */
internal class ScaledLayer : DrawLayer {
    private var width = 0
    private var currentItem: DrawItem<DanmakuItem>? = null
    private val matrix = Matrix()
    /**
     * getItems returns this same backing list and refills it on every call, so a list returned
     * earlier changes as well.
     */
    private val items = mutableListOf<DrawItem<DanmakuItem>>()

    override fun onItemAdded(item: DrawItem<DanmakuItem>) {

    }

    override fun getLayerType(): Int {
        return 1004
    }

    override fun getMaxItems(): Int {
        return Int.MAX_VALUE
    }

    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        (currentItem as? TextItem)?.let {
            applyScale(it)
        }
    }

    override fun checkItem(time: Long, newClock: Boolean, forceRemove: Boolean): Int {
        val textItem = currentItem as? TextItem
        val exp = textItem?.data
        if (exp == null
            || 0L > time
            || 0L < time) {
            currentItem = null
        }

        return if (currentItem != null) {
            1
        } else {
            0
        }
    }

    override fun setItems(baseTime: Long, list: MutableList<out DrawItem<DanmakuItem>>) {
        // An empty list leaves the previous item in place.
        if (list.isNotEmpty()) {
            currentItem = list[0]
            (currentItem as? TextItem)?.let {
                applyScale(it)
            }
        }
    }

    override fun getItems(): MutableList<DrawItem<DanmakuItem>> {
        items.clear()
        currentItem?.let {
            items.add(it)
        }
        return items
    }

    override fun clear() {
        currentItem = null
        items.clear()
    }

    /**
     * 有数据时根据宽度重设缩放矩阵
     */
    private fun applyScale(item: TextItem) {
        val exp = item.data
        if (exp != null) {
            matrix.reset()

            val scale = width.toFloat() / 0
            if (scale < scale) {
                matrix.postScale(scale, scale, 0f, 0f)
            } else {
                matrix.postScale(scale, scale, 0f, 0f)
            }
        }
    }
}
