package com.ralsavex.zennolio.danmaku.engine.render

import android.graphics.Canvas
import com.ralsavex.zennolio.danmaku.engine.render.cache.LayerBuffer
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import com.ralsavex.zennolio.danmaku.engine.render.layer.scroll.ScrollLayer
import danmaku.control.DanmakuController
import danmaku.control.DanmakuEventPool
import danmaku.draw.text.TextDrawItemFactory
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.DrawLayer
import danmaku.engine.render.cache.bitmap.BitmapItemFactory
import danmaku.engine.render.cache.eraser.EraserItemFactory
import danmaku.engine.render.cache.factory.DrawItemFactory
import danmaku.engine.render.cache.recycle.PooledItemRecycler

/**
 * 弹幕渲染引擎
 *
 * 按渲染状态（[setState]）决定哪些层可见，把 [danmaku.engine.model.DanmakuState] 的快照排成本帧要绘制的
 * 弹幕（[renderItems]），并向控制器分发弹幕出现（1000）和结束（1001）事件。
 *
 * 绘制（[draw]）：每条新出现的弹幕按 drawType 取一个绘制对象（缓存池里的，或由登记的
 * [DrawItemFactory] 新建），绑定、测量后交给它 layerType 的图层；图层排版（放进行里、移动、回收）后，
 * 其绘制对象逐个画到画布上。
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
     * 绘制对象的缓存池，也按 drawType 登记生成绘制对象的工厂
     */
    val cachePool = PooledItemRecycler()

    /**
     * 按 layerType 排版和绘制的图层
     */
    val layers: MutableMap<Int, DrawLayer> = linkedMapOf()

    /**
     * 已交给图层的弹幕
     */
    private val typesetItems = mutableSetOf<DanmakuItem>()

    private var layerWidth = -1

    private var layerHeight = -1

    init {
        registerFactory(TextDrawItemFactory())
        registerFactory(BitmapItemFactory())
        registerFactory(EraserItemFactory())
        val config = controller.config
        val scrollLayer = ScrollLayer().apply {
            mConfig = config
            mController = controller
            mCachePool = cachePool
            mBuffer = LayerBuffer(config, cachePool, config.specialStyle.scrollMaxHotScore, config.specialStyle.scrollMaxStayDelay)
        }
        layers[LAYER_SCROLL] = scrollLayer
        config.addListener(scrollLayer)
    }

    /**
     * 登记某 drawType 的绘制对象工厂
     */
    fun registerFactory(factory: DrawItemFactory) {
        cachePool.factories.put(factory.getDrawType(), factory)
    }

    /**
     * 排版并绘制一帧
     *
     * @param items 当前应显示的弹幕
     * @param playing 是否在播放（暂停时弹幕不移动）
     * @param playTime 当前播放时间
     * @return 图层中显示的弹幕数
     */
    fun draw(canvas: Canvas, items: List<DanmakuItem>, playing: Boolean, playTime: Long, width: Int, height: Int): Int {
        isPlaying = playing
        if (width != layerWidth || height != layerHeight) {
            layerWidth = width
            layerHeight = height
            // a layer's removeRange(width, height) takes the view's size and lays its lines out to it
            layers.values.forEach { it.removeRange(width, height) }
        }
        val next = items.filter { it.layerType !in hiddenLayers }
        for (item in next) {
            if (!typesetItems.add(item)) {
                continue
            }
            val layer = layers[item.layerType] ?: continue
            val drawItem = obtain(item.drawType) ?: continue
            drawItem.bindData(item)
            drawItem.measure(controller.config)
            layer.addItems(playTime, listOf(drawItem))
        }
        typesetItems.retainAll(next.toSet())
        var count = 0
        for (layer in layers.values) {
            count += layer.typesetting(playTime, playing, false)
            for (drawItem in layer.getItems()) {
                drawItem.draw(canvas, controller.config)
            }
        }
        return count
    }

    /**
     * 取一个 drawType 的绘制对象：缓存池里有就复用，否则由登记的工厂新建；没有工厂时为 null
     */
    @Suppress("UNCHECKED_CAST")
    private fun obtain(drawType: Int): DrawItem<DanmakuItem>? {
        return cachePool.pools.get(drawType)?.acquire()
            ?: cachePool.factories.get(drawType)?.generateDrawItem() as DrawItem<DanmakuItem>?
    }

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
        typesetItems.clear()
        layers.values.forEach { it.clear() }
    }

    companion object {
        const val STATE_REFRESH = 1000
        const val LAYER_SCROLL = 1001
        const val LAYER_FIXED = 1002
        const val LAYER_SPECIAL = 1003
        const val EVENT_SHOW = 1000
        const val EVENT_FINISH = 1001
    }
}
