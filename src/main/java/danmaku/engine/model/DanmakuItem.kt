/*
 * Base data for one danmaku: when it appears, plus drawType, layerType and drawOrder codes that
 * default to 1000, 1000 and 1. Subclasses override drawType and layerType to route items to other
 * draw and layer kinds.
 */
package danmaku.engine.model

import com.meituan.robust.ChangeQuickRedirect

/**
 * 弹幕数据基类
 */
abstract class DanmakuItem {

    /**
     * 出现时间
     */
    var showAtTime = 0L

    /**
     * drawType用来指定绘画方式（DrawItem）
     */
    open var drawType = DEF_DRAW_TYPE

    /**
     * layerType用来指定绘画的层级
     */
    open var layerType = DEF_LAYER_TYPE

    /**
     * 用来指定绘画序列
     */
    var drawOrder = DEF_DRAW_ORDER

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 默认layer
         */
        const val DEF_LAYER_TYPE = 1000

        /**
         * 默认draw
         */
        const val DEF_DRAW_TYPE = 1000

        /**
         * 默认绘画序列
         */
        const val DEF_DRAW_ORDER = 1
    }
}
