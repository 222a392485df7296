package com.ralsavex.zennolio.danmaku.engine.render

import danmaku.control.DanmakuController
import danmaku.control.DanmakuEventPool
import danmaku.engine.model.DanmakuItem

/**
 * 弹幕渲染引擎
 *
 * 按渲染状态（[setState]）决定哪些层可见，把 [danmaku.engine.model.DanmakuState] 的快照排成本帧要绘制的
 * 弹幕（[renderItems]），并向控制器分发弹幕出现（1000）和结束（1001）事件。
 */
class RenderEngine(private val controller: DanmakuController) {

    /**
     * 被隐藏的层（layerType）
     */
    private val hiddenLayers = mutableSetOf<Int>()

    /**
     * 本帧要绘制的弹幕，按 drawOrder、出现时间排序
     */
    val renderItems: MutableList<DanmakuItem> = mutableListOf()

    /**
     * 最近一次排版时是否在播放
     */
    var isPlaying = false
        private set

    /**
     * 设置渲染状态：1000 按配置重新决定可见层，1002 隐藏固定层，1003 隐藏特殊层
     */
    fun setState(state: Int) {
        when (state) {
            STATE_REFRESH -> {
                hiddenLayers.clear()
                if (!controller.config.display.fixedVisible) {
                    hiddenLayers.add(LAYER_FIXED)
                }
                if (!controller.config.display.specialVisible) {
                    hiddenLayers.add(LAYER_SPECIAL)
                }
            }
            LAYER_FIXED, LAYER_SPECIAL -> hiddenLayers.add(state)
            else -> {}
        }
    }

    /**
     * 排版：用当前应显示的弹幕生成本帧的绘制列表
     *
     * @param items 当前应显示的弹幕
     * @param playing 是否在播放
     * @param force 为 true 时即使列表未变也重新排序
     */
    fun render(items: List<DanmakuItem>, playing: Boolean, force: Boolean) {
        isPlaying = playing
        val next = items.filter { it.layerType !in hiddenLayers }
        if (!force && next.toSet() == renderItems.toSet()) {
            return
        }
        // Items that left the frame have finished; items new to it have just shown.
        val finished = renderItems.filter { it !in next }
        val shown = next.filter { it !in renderItems }
        renderItems.clear()
        renderItems.addAll(next)
        renderItems.sortWith(compareBy({ it.drawOrder }, { it.showAtTime }))
        for (item in shown) {
            controller.dispatchEvent(DanmakuEventPool.instance.obtain(EVENT_SHOW, item))
        }
        for (item in finished) {
            controller.dispatchEvent(DanmakuEventPool.instance.obtain(EVENT_FINISH, item))
        }
    }

    /**
     * 清空绘制列表
     */
    fun clear() {
        renderItems.clear()
    }

    companion object {
        const val STATE_REFRESH = 1000
        const val LAYER_FIXED = 1002
        const val LAYER_SPECIAL = 1003
        const val EVENT_SHOW = 1000
        const val EVENT_FINISH = 1001
    }
}
