/*
 * Lays out danmaku items in a stack of CenterLine rows anchored to the bottom of the view, where
 * each row holds one horizontally centred item at a time. Items are queued in a LayerBuffer
 * through addItems, and typesetting drains that buffer. It places each item in a row, evicting the
 * row's current item once that item has stayed long enough, then asks every row to lay out and
 * sums what they show. Row count, height and spacing come from mConfig.scrollStyle and are
 * reapplied on resize and on config state codes. The lateinit controller, pool, buffer and config
 * must be assigned before setSize, typesetting or onStateChanged run.
 */
package com.ralsavex.zennolio.danmaku.engine.render.layer.bottom

import android.view.MotionEvent
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.cache.LayerBuffer
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.control.DanmakuController
import danmaku.control.DanmakuEventPool
import danmaku.control.OnStateChangedListener
import danmaku.engine.model.DanmakuItem
import lib.danmaku.engine.core.module.render.DrawLayer
import danmaku.engine.render.cache.recycle.DrawItemCachePool
import render.line.center.CenterLine
import app.ui.touch.TouchListener
import app.ui.touch.TouchTargetFinder
import java.util.LinkedList

class BottomCenterLayer : DrawLayer, TouchTargetFinder, OnStateChangedListener {

    lateinit var mController: DanmakuController

    lateinit var mCachePool: DrawItemCachePool

    lateinit var mBuffer: LayerBuffer

    lateinit var mConfig: DanmakuConfig

    private var viewWidth: Int = 0

    private var viewHeight: Int = 0

    override val layerId: Int
        get() = 1003

    override val layerType: Int
        get() = 1200

    /**
     * Ordered top to bottom: index 0 is the highest row and the last index sits just above
     * bottomPadding. Rows are added and removed at index 0, so the bottom rows keep their place.
     */
    private val lines: LinkedList<CenterLine> = LinkedList()

    private val drawItems: LinkedList<DrawItem<DanmakuItem>> = LinkedList()

    private var displayCount = 0

    override val items: List<DrawItem<DanmakuItem>>
        get() {
            // Each read rebuilds and returns the same shared list, so a result a caller already
            // holds changes on the next read.
            drawItems.clear()
            lines.forEach { drawItems.addAll(it.items) }
            return drawItems
        }

    override fun findTouchTarget(event: MotionEvent): TouchListener? {
        // Rows are checked top to bottom, and the first whose touchY + lastTouchY is at or below
        // event.y decides the result. That row is the target only if event.y is also at or past
        // its lastTouchY and the row accepts the event. No later row is tried.
        lines.forEach {
            if (event.y <= it.touchY + it.lastTouchY) {
                if (event.y >= it.lastTouchY && it.onTouchEvent(event)) {
                    return it
                } else {
                    return null
                }
            }
        }
        return null
    }

    override fun setSize(width: Int, height: Int) {
        this.viewWidth = width
        this.viewHeight = height
        relayoutLines()
    }

    override fun addItems(start: Long, list: List<DrawItem<DanmakuItem>>) {
        // Items wait in the buffer and reach rows only in typesetting.
        mBuffer.addItems(list)
        mBuffer.prepare(start)
    }

    override fun typesetting(playTime: Long, animate: Boolean, layoutItems: Boolean): Int {

        // each buffered item goes to the line whose first item has been shown the longest
        mBuffer.consumeItems {
            // Reversing sends ties to the lowest row, because maxByOrNull keeps the first maximum
            // it finds. With no rows, bestLine is null and the item is not placed.
            val bestLine = lines.asReversed().maxByOrNull { line -> line.getFirstItemDuration() }
            bestLine?.run {
                if (!run {
                        // An occupied row takes the new item only by evicting its current one.
                        // Otherwise the lambda returns false for this item.
                        if (items.isNotEmpty()) {
                            val first = items[0]
                            // 1. 被暂停的弹幕始终不做处理
                            // 2. 还没有达到最小时间停留在屏幕上的弹幕不做处理
                            if (!first.isPaused && first.showDuration >= config.scrollStyle.minDuration) {
                                items.clear()
                                layer2.recycleItem(first)
                            } else {
                                return@run false
                            }
                        }
                        // Centres the item horizontally, so touchX 1080 and width 200 give x 440.
                        it.x = (touchX - it.width) / 2
                        it.y = lastTouchY
                        it.showTime = playTime
                        items.clear()
                        items.add(it)
                        true
                    }) {
                    return@consumeItems false
                }
                // Event 1000 goes out only once the item sits in a row, and recycleItem sends 1001
                // when an item leaves.
                mController.dispatchEvent(DanmakuEventPool.obtain(1000, it.data))
                true
            } ?: false
        }
        // Resetting the count here means the result reflects only this pass, summed over every
        // row.
        displayCount = 0
        lines.forEach {
            displayCount += it.layoutItems(playTime, animate, layoutItems)
        }
        if (layoutItems) {
            mBuffer.invalidate()
        }
        return displayCount
    }

    override fun clear() {
        lines.forEach { it.clearItems() }
        mBuffer.clear()
    }

    override fun recycleItem(item: DrawItem<DanmakuItem>) {
        mController.dispatchEvent(DanmakuEventPool.obtain(1001, item.data))
        mCachePool.recycle(item)
    }

    fun relayoutLines() {
        // Every call also repositions all rows, so changes to lineHeight, lineInterval or
        // bottomPadding take effect even when lineCount stays the same.
        val lineCount = mConfig.scrollStyle.lineCount
        val lineHeight = mConfig.scrollStyle.lineHeight
        val lineInterval = mConfig.scrollStyle.lineInterval
        val bottomPadding = mConfig.scrollStyle.bottomPadding

        when {
            lineCount > lines.size -> {
                val addLineCount = lineCount - lines.size
                repeat(addLineCount) {
                    val line = CenterLine(mController, this)
                    // Rows are registered as controller monitors when added and unregistered when
                    // removed, which keeps the two in step.
                    mController.addMonitor(line)
                    lines.add(0, line)
                }
            }

            lineCount < lines.size -> {
                val removeLineCount = lines.size - lineCount
                repeat(removeLineCount) {
                    val line = lines.removeAt(0)
                    mController.removeMonitor(line)
                }
            }
        }
        // Rows stack upward from the bottom. With viewHeight 1000, bottomPadding 20, lineHeight
        // 40, lineInterval 10 and three rows, indexes 2, 1 and 0 get touchY 940, 890 and 840.
        lines.forEachIndexed { index, line ->
            val touchY = viewHeight - bottomPadding - (lines.size - index - 1) * (lineHeight + lineInterval) - lineHeight
            line.layout(viewWidth.toFloat(), lineHeight, 0f, touchY)
        }
    }

    override fun onStateChanged(code: Int) {
        when (code) {
            1602, 1603, 1604, 1605 -> {
                relayoutLines()
            }
            1606, 1607 -> {
                // Buffer capacity follows the config's bufferSize and bufferLimit whenever either
                // of these codes arrives.
                mBuffer.resize(mConfig.scrollStyle.bufferSize, mConfig.scrollStyle.bufferLimit)
            }
        }
    }

}
