/*
 * Lays out fixed-position danmaku in FixedLine rows stacked vertically from the top and routes
 * touches to them. On each typesetting pass, items waiting in LayerBuffer go into the row with the
 * highest dispatchPriority, and the layer returns the total that the rows report from findIndex.
 * The row list grows, shrinks and is re-laid out from mConfig.fixedStyle when removeRange runs or
 * on states 1502 to 1505. All four lateinit fields must be set before any other method is called.
 */
package com.ralsavex.zennolio.danmaku.engine.render.layer.top

import android.view.MotionEvent
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.cache.LayerBuffer
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.control.DanmakuController
import danmaku.control.DanmakuEventPool
import danmaku.control.OnStateChangedListener
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.DrawLayer
import danmaku.engine.render.cache.recycle.DrawItemCachePool
import render.line.fixed.FixedLine
import app.ui.touch.TouchListener
import app.ui.touch.TouchTargetFinder
import java.util.LinkedList

class TopCenterLayer : DrawLayer, TouchTargetFinder, OnStateChangedListener {

    lateinit var mController: DanmakuController
    lateinit var mCachePool: DrawItemCachePool
    lateinit var mConfig: DanmakuConfig
    lateinit var mBuffer: LayerBuffer

    //可视化弹幕的总数量
    private var itemCount = 0
    //弹幕行的布局宽度
    private var topOffset = 0


    override val count = 1100

    override val visibleCount = 1002

    private val lines = LinkedList<FixedLine>()

    override fun recycle(item: DrawItem<DanmakuItem>) {
        // Event 1001 carries the item's data and is dispatched before the item returns to the
        // pool.
        mController.dispatchEvent(DanmakuEventPool.obtain(1001, item.data))
        mCachePool.recycle(item)
    }

    override fun clear() {
        lines.forEach { line ->
            line.clearItems()
        }
        mBuffer.clear()
    }

    private val drawItems = LinkedList<DrawItem<DanmakuItem>>()

    /**
     * One list is reused for every call, so the returned list is overwritten by the next call.
     */
    override fun getItems(): List<DrawItem<DanmakuItem>> {
        drawItems.clear()
        lines.forEach { line ->
            drawItems.addAll(line.items)
        }
        return drawItems
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        // Only fromIndex is used: it becomes the offset passed as the first argument to every
        // row's layoutItems.
        topOffset = fromIndex
        layoutLines()
    }

    override fun typesetting(playTime: Long, needClear: Boolean, needLayout: Boolean): Int {
        // The lambda answers whether the buffer's item was placed; with no rows it is never
        // placed.
        mBuffer.dispatch { item ->
            //选出 dispatchPriority 最大的弹幕行，没有弹幕行时不放入
            val line = lines.maxByOrNull { it.dispatchPriority() } ?: return@dispatch false

            //该行当前弹幕暂停或未达到最短展示时长时放入失败
            val isDispatch = line.addItem(playTime, item)

            if (isDispatch) {
                //分发事件
                mController.dispatchEvent(DanmakuEventPool.obtain(1000, item.data))
            }

            return@dispatch isDispatch
        }

        // The count is rebuilt from zero on each pass and becomes the return value.
        itemCount = 0
        lines.forEach { line ->
            itemCount += line.findIndex(playTime, needClear, needLayout)
        }

        if (needLayout) {
            mBuffer.layout()
        }
        return itemCount
    }

    override fun findTouchTarget(event: MotionEvent): TouchListener? {
        // Rows are checked in order, and the first row whose bottom (lastTouchY + touchY) is at or
        // below event.y ends the search. With lastTouchY 40 and touchY 30, y = 35 stops at that
        // row but returns null because 35 < 40.
        lines.forEach { line ->
            if (event.y <= line.touchY + line.lastTouchY) {
                return if (event.y >= line.lastTouchY && line.onTouchEvent(event)) {
                    line
                } else {
                    null
                }
            }
        }
        return null
    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // States 1502 to 1505 re-lay out the rows, and states 1506 and 1507 resize the buffer.
            1502, 1503, 1504, 1505 -> {
                layoutLines()
            }
            1506, 1507 -> {
                mBuffer.resize(mConfig.fixedStyle.removeFrom, mConfig.fixedStyle.removeTo)
            }
        }
    }

    override fun addItems(time: Long, items: List<DrawItem<DanmakuItem>>) {
        mBuffer.addItems(items)
        mBuffer.update(time)
    }

    private fun layoutLines() {
        val maxLineCount = mConfig.fixedStyle.lineCount
        val lineHeight = mConfig.fixedStyle.lineHeight
        val alineSpacing = mConfig.fixedStyle.lineSpacing

        // Extra rows are removed from the tail and unregistered as monitors; new rows are
        // registered before use.
        when {
            maxLineCount > lines.size -> {
                for (i in 1..(maxLineCount - lines.size)) {
                    val lineItem = FixedLine(mController, this)
                    mController.addMonitor(lineItem)
                    lines.add(lineItem)
                }
            }
            maxLineCount < lines.size -> {
                for (i in 1..(lines.size - maxLineCount)) {
                    val lineItem = lines.removeAt(lines.size - 1)
                    mController.removeMonitor(lineItem)
                }
            }
        }
        // Row i starts at (lineHeight + lineSpacing) * i, so with height 40 and spacing 10, row 2
        // starts at 100.
        lines.forEachIndexed { index, line ->
            line.layoutItems(topOffset.toFloat(), lineHeight, 0f, 0f + (lineHeight + alineSpacing) * index)
        }
    }
}
