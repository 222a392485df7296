package app.hero.club.danmaku.advanced.render.digg.text

import android.graphics.Color
import danmaku.draw.text.TextDrawData

/**
 * 点赞弹幕的文字标记：左段为标签文字（认证过的标签为 "名称 x 次数"），可带一条竖线分隔，
 * 左右两段各有颜色。
 *
 * 左段文字、字号和左段颜色同时写入 [TextDrawData] 的 text、fontSize、textColor，文字弹幕按这些值绘制；
 * 有竖线时前 [rushedNum] 个字符（标签名）为左段，其后（" x 次数"）为右段，用 [rightTextColorId] 绘制。
 */
class TextMarker : TextDrawData() {

    /** 左段文字 */
    var leftText: String? = null
        set(value) {
            field = value
            text = value
        }

    /** 左段文字颜色（颜色值） */
    var leftTextColorId: Int = Color.WHITE
        set(value) {
            field = value
            textColor = value
        }

    /** 右段文字颜色（颜色值） */
    var rightTextColorId: Int = Color.WHITE

    /** 字号 */
    var textSize: Float = 12f
        set(value) {
            field = value
            fontSize = value
        }

    /** 左右两段之间是否画竖线 */
    var isHaveVerticalBar: Boolean = false
        set(value) {
            field = value
            hasHighlight = value
        }

    /** 左段字符数：leftText 中前 rushedNum 个字符属于左段 */
    var rushedNum: Int = 0
        set(value) {
            field = value
            highlightIndex = value
        }

    var isVip: Boolean = false
}
