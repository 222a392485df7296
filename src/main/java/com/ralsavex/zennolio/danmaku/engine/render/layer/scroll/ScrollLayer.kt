/*
 * Lays out scrolling danmaku items in stacked horizontal lines, moves them left each frame and
 * recycles those that leave the left edge. Items enter through addItems into mBuffer, and
 * typesetting drains the buffer into the first line with room. It then advances every line by its
 * frame interval and returns how many items remain. updateLines builds and positions the lines
 * from mConfig and the width stored by removeRange, and it runs again on some state changes. All
 * four lateinit fields must be assigned before any method runs.
 */
package com.ralsavex.zennolio.danmaku.engine.render.layer.scroll

import android.view.MotionEvent
import danmaku.control.DanmakuController
import danmaku.control.DanmakuEventPool
import danmaku.control.OnStateChangedListener
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.DrawLayer
import danmaku.engine.render.cache.recycle.DrawItemCachePool
import render.line.scroll.ScrollLine
import app.ui.touch.TouchListener
import app.ui.touch.TouchTargetFinder
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.cache.LayerBuffer
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import java.util.LinkedList

class ScrollLayer : DrawLayer, TouchTargetFinder, OnStateChangedListener {
    lateinit var mConfig: DanmakuConfig
    lateinit var mController: DanmakuController
    lateinit var mBuffer: LayerBuffer
    lateinit var mCachePool: DrawItemCachePool
    private var itemCount: Int = 0
    private var width: Int = 0
    /**
     * Kept in index order, so each line sits lower than the one before it, with y = index *
     * (height + padding) + start.
     */
    private val lines = LinkedList<ScrollLine>()
    /**
     * A single list reused by getItems, so its contents are replaced on every call.
     */
    private val drawItems = LinkedList<DrawItem<DanmakuItem>>()

    override fun getCount(): Int = 1000

    override fun getVisibleCount(): Int = 1001

    override fun findTouchTarget(event: MotionEvent): TouchListener? {
        for (i in lines) {
            // 触摸点在这一行下方，继续看下一行
            if (event.y > i.lastTouchY + i.touchY) {
                continue
            }
            if (event.y >= i.lastTouchY && i.onTouchEvent(event)) {
                return i
            }
            break
        }
        return null
    }

    override fun recycle(item: DrawItem<DanmakuItem>) {
        // The event carrying item.data is dispatched before the item goes back to mCachePool.
        mController.dispatchEvent(
            DanmakuEventPool.instance.obtain(
                1001,
                item.data
            )
        )
        mCachePool.recycle(item)
    }

    override fun clear() {
        // Unlike shrinking in updateLines, this drops items without recycling them or dispatching
        // events.
        for (item in lines) {
            item.clearItems()
        }
        mBuffer.clear()
    }

    override fun getItems(): MutableList<DrawItem<DanmakuItem>> {
        drawItems.clear()
        for (item in lines) {
            drawItems.addAll(item.items)
        }
        return drawItems
    }

    override fun removeRange(width: Int, height: Int) {
        // Only the width is kept, and updateLines then moves every line's entry x to it.
        this.width = width
        updateLines()
    }

    override fun typesetting(playTime: Long, moveItems: Boolean, needAdjust: Boolean): Int {
        // The lambda returns whether the item found a line; that flag is handed back to consume.
        mBuffer.consume { next ->
            var placed = false
            for (i in lines) {
                // Picks the item with the largest right edge; this is null when the line is empty.
                val lastItem = i.items.maxByOrNull { it.x + it.width }
                if (lastItem == null || i.collides(lastItem, next)) {
                    // 能放下item:
                    // 1、这一行最右边的item为空，则直接放置
                    // 2、最右边的item通过collides检查，则可以放下，否则就继续找下一行
                    next.x = i.touchX
                    // The item enters at touchX, which updateLines sets to the layer width, so it
                    // starts at the right edge.
                    next.y = i.lastTouchY
                    next.showTime = playTime
                    i.items.add(next)
                    placed = true
                    break
                }
            }
            // 放置成功后派发事件
            if (placed) {
                mController.dispatchEvent(
                    DanmakuEventPool.instance.obtain(
                        1000,
                        next.data
                    )
                )
            }
            placed
        }
        itemCount = 0
        for (line in lines) {
            // On a line's first frame only the clock is recorded, and interval keeps its previous
            // value.
            if (line.lastTime < 0) {
                line.lastTime = System.currentTimeMillis()
            } else {
                val current = System.currentTimeMillis()
                var duration = current - line.lastTime
                // A gap of 40 ms is clamped to 16, while a gap of 10 ms stays 10.
                if (duration >= 14) {
                    duration = 16
                }
                line.interval = duration
                line.lastTime = current
            }
            if (moveItems) {
                for (item in line.items) {
                    if (!item.isPaused) {
                        // Distance = span × interval; paused items keep both x and showDuration.
                        item.x -= line.getItemSpan(item) * line.interval
                        item.showDuration += line.interval
                    }
                }
                // Removal happens in a second pass through the iterator, so the movement loop is
                // never modified while it runs.
                val iterator = line.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.x + item.width <= 0) {
                        line.layer.recycle(item)
                        iterator.remove()
                    }
                }
            }
            if (needAdjust) {
                line.adjustItems()
            }
            itemCount += line.items.size
        }
        if (needAdjust) {
            // Runs only after every line has been adjusted.
            mBuffer.adjust()
        }
        return itemCount
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // 这些状态需要重新计算行
            1401, 1402, 1403, 1404 -> {
                updateLines()
            }
            1406, 1407 -> {
                mBuffer.updateLimits(
                    mConfig.specialStyle.scrollMaxHotScore,
                    mConfig.specialStyle.scrollMaxStayDelay
                )
            }
        }
    }

    override fun addItems(playTime: Long, list: List<DrawItem<DanmakuItem>>) {
        // Only buffers the items; they are placed on the next typesetting call.
        mBuffer.addItems(list)
        mBuffer.update(playTime)
    }

    fun updateLines() {
        val size = mConfig.specialStyle.scrollLineCount
        val itemHeight = mConfig.specialStyle.scrollLineHeight
        val itemPadding = mConfig.specialStyle.scrollLineItemPadding
        val start = mConfig.specialStyle.scrollLineStart
        val oldSize = lines.size
        if (size > oldSize) {
            for (i in 1..(size - oldSize)) {
                // Each new line is registered as a controller monitor; lines removed from the end
                // are unregistered and their items recycled.
                lines.add(ScrollLine(mController, this).also { mController.addMonitor(it) })
            }
        } else if (size < oldSize) {
            for (i in 1..(oldSize - size)) {
                lines.removeAt(lines.size - 1).also { line ->
                    mController.removeMonitor(line)
                    line.items.forEach { recycle(it) }
                    line.items.clear()
                }
            }
        }
        // Repositions every line, including existing ones, and then re-adjusts its items.
        for (i in lines.withIndex()) {
            val x = width.toFloat()
            val y = i.index * (itemHeight + itemPadding) + start
            i.value.touchX = x
            i.value.touchY = itemHeight.toFloat()
            i.value.lastTouchX = 0f
            i.value.lastTouchY = y
            i.value.adjustItems()
        }
    }
}
