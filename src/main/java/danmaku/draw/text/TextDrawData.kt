/*
 * Holds one text danmaku's string and optional style. Null font size, text color or stroke fields
 * make TextDrawItem use config.textStyle instead.
 */
package danmaku.draw.text

import danmaku.engine.model.DanmakuItem

open class TextDrawData : DanmakuItem() {
    var text : String? = null
    var fontSize : Float? =null
    var textColor : Int? =null
    var strokeWidth : Float? = null  //描边宽度
    var strokeColor : Int? = null    //描边颜色
    var hasHighlight:Boolean = false
    var highlightBright:Boolean = false
    var highlightIndex:Int? = null

    // 1001 为文本弹幕类型
    override var drawType: Int = 1001
}
