/*
 * Holds the data for one danmaku item of draw type 2000: optional text, digg data and label data,
 * each null until set.
 */
package com.ralsavex.zennolio.danmaku.advanced

import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo
import danmaku.draw.text.TextDrawData
import danmaku.engine.model.DanmakuItem

class AdvancedDanmakuData : DanmakuItem() {
    override var drawType: Int = 2000

    var fraternityAuthLabelsVo: FraternityAuthLabelsVo? = null

    // 文本数据
    var textData: TextDrawData? = null

    // 点赞相关数据
    var diggData: DiggData? = null

}
