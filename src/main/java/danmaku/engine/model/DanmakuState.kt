/*
 * Keeps the playback clock and three lists of danmaku: all items sorted by showAtTime, those still
 * waiting to appear, and those on screen. setData fills the lists, and start or advance sets the
 * clock from a target time. Each snapshot call then reads the clock, moves due pending items to
 * the active list, drops those past their layer's duration and trims the rest to the buffer size.
 * The clock is baseTime plus the wall time elapsed since start, scaled by the playback speed; stop
 * freezes it and clear resets the lists and clock.
 */
package danmaku.engine.model

import androidx.annotation.UiThread
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import danmaku.control.DanmakuController
import java.util.LinkedList

/**
 * 弹幕播放状态，如播放进度、播放时间、弹幕列表等
 *
 */
@NBSInstrumented
class DanmakuState(controller: DanmakuController) {

    /**
     * 弹幕的存储列表
     */
    val items = LinkedList<DanmakuItem>()

    /**
     * Items not yet shown, kept in showAtTime order so snapshot only ever takes from the front.
     */
    val pendingItems = LinkedList<DanmakuItem>()

    /**
     * Items currently on screen, filled by snapshot and trimmed by switchToBufferState.
     */
    val activeItems = LinkedList<DanmakuItem>()

    /**
     * 起始时间之前已经过的弹幕数量
     */
    var passedCount = 0

    /**
     * 基准时间，start时为目标时间
     */
    var baseTime = 0L

    /**
     * 基准系统时间，start时的系统时间
     */
    var startSystemTime = 0L

    /**
     * 当前时间，由基准时间得出
     */
    @JvmField
    var currentTime = 0L

    val config: DanmakuConfig = controller.config

    var started = false

    /**
     * 设置起始时间
     */
    @UiThread
    fun start(time: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(time), this, changeQuickRedirect, false, 14661, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) return
        started = true
        passedCount = 0
        baseTime = Math.max(0L, time)
        startSystemTime = System.currentTimeMillis()
        currentTime = baseTime
        // The loop stops at the first item at or after time, so it relies on items being sorted,
        // as setData keeps them; e.g. times 0, 500, 1000 with start(600) give passedCount 2.
        for (item in items) {
            if (item.showAtTime >= time) {
                break
            }
            passedCount++
        }
    }

    /**
     * 按播放速度计算当前时间
     */
    @UiThread
    fun getCurrentTime(): Long {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14663, arrayOf<Class<*>>(), java.lang.Long.TYPE)
        if (result.isSupported) {
            return result.result as Long
        }
        if (!started) {
            return currentTime
        }
        // speed acts as a percentage: at 150, 2000 ms after start with baseTime 1000, the result
        // is 2000 * 150 / 100 + 1000 = 4000.
        currentTime = ((System.currentTimeMillis() - startSystemTime) * config.playback.speed / 100.0f + baseTime).toLong()
        return currentTime
    }

    /**
     * 替换弹幕数据：按出现时间排序保存（[start] 依赖这个顺序），全部进入待显示列表
     */
    fun setData(dataList: List<DanmakuItem>) {
        items.clear()
        items.addAll(dataList.sortedBy { it.showAtTime })
        pendingItems.clear()
        pendingItems.addAll(items)
        activeItems.clear()
    }

    /**
     * 跳到播放位置 position：从该时间起计时，之前出现的弹幕不再显示
     */
    fun advance(position: Long) {
        start(position)
        activeItems.clear()
        pendingItems.clear()
        // passedCount items lie before the position (start counted them), the rest wait to show
        pendingItems.addAll(items.subList(Math.min(passedCount, items.size), items.size))
    }

    /**
     * 缓冲区大小变化后，显示中的弹幕超出 bufferSize 时按 bufferDiscardRule 排序丢弃排在前面的
     */
    fun switchToBufferState() {
        val bufferSize = config.commonConfig.bufferSize
        if (activeItems.size <= bufferSize) {
            return
        }
        // E.g. 12 active items with bufferSize 10: the first 2 in bufferDiscardRule order are
        // removed.
        val discard = activeItems.sortedWith(compareBy(config.commonConfig.bufferDiscardRule))
            .take(activeItems.size - bufferSize)
        activeItems.removeAll(discard)
    }

    /**
     * 当前时间应显示的弹幕：到时间的待显示弹幕加入显示列表，超过所在层显示时长的移出
     */
    fun snapshot(): List<DanmakuItem> {
        val now = getCurrentTime()
        if (started) {
            // Stops at the first item not yet due, which works only because pendingItems follows
            // the sorted order of items.
            while (pendingItems.isNotEmpty() && pendingItems.first.showAtTime <= now) {
                activeItems.add(pendingItems.removeFirst())
            }
            // An item stays while showAtTime + duration >= now, so one exactly at its end time is
            // still returned.
            activeItems.removeAll { it.showAtTime + durationOf(it) < now }
            switchToBufferState()
        }
        // Returns a copy, so later changes to activeItems don't alter the caller's list.
        return ArrayList(activeItems)
    }

    /**
     * 停止计时，当前时间停在停止时刻
     */
    fun stop() {
        // Reading the clock first stores the stop moment in currentTime, which getCurrentTime
        // returns while not started.
        getCurrentTime()
        started = false
    }

    /**
     * 清空数据和播放状态
     */
    fun clear() {
        items.clear()
        pendingItems.clear()
        activeItems.clear()
        passedCount = 0
        baseTime = 0L
        currentTime = 0L
        started = false
    }

    /**
     * 弹幕在所在层的显示时长：1002 固定层，1003 特殊层，其余按滚动层
     */
    private fun durationOf(item: DanmakuItem): Long {
        // Any other layer, such as the default 1000 or TextData's 1004, uses the scroll duration.
        return when (item.layerType) {
            1002 -> config.fixedStyle.durationMillis
            1003 -> config.specialStyle.durationMillis
            else -> config.scrollStyle.durationMillis
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
