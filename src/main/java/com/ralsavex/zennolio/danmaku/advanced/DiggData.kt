/*
 * Groups what a digg display needs: prefix and digg icons, count and label text, a state code and
 * a VIP flag.
 */
package com.ralsavex.zennolio.danmaku.advanced

import danmaku.draw.text.TextDrawData
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.bitmap.DanmakuPrefixIcon

class DiggData : DanmakuItem() {
    override var drawType: Int = 2000

    var prefixIcon: DanmakuPrefixIcon? = null

    var diggCountText: TextDrawData? = null

    var diggIcon: DanmakuPrefixIcon? = null

    /**
     * Starts at 0; no other values are defined here.
     */
    var diggState: Int = 0

    var diggText: TextDrawData? = null

    var isVip: Boolean = false
}
