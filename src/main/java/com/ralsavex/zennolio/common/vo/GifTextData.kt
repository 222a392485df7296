/*
 * Carries an optional premium badge, a title and a GIF URL for rendering text, with a flag for
 * whether a GIF span is needed.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep
import highlight.guide.util.DisplayUtil

/**
 * finenessHeight defaults to 16 dp in pixels; requestTag defaults to the creation time in
 * milliseconds, so equal-looking instances made in different milliseconds are unequal.
 */
@Keep
data class GifTextData(
    val fineness: String?,  //精品图标
    val title: String?,    //标题
    val gifUrl: String?,    //gif 地址
    val isNeedGifSpan: Boolean = false, //是否需要添加gifSpan
    val finenessHeight: Float? = DisplayUtil.dpToPx(16f),     //精品图标的高度
    val requestTag: String = System.currentTimeMillis().toString()     //请求标签
) {
    override fun toString(): String {
        return "GifTextData(fineness=$fineness, title=$title, gifUrl=$gifUrl, isNeedGifSpan=$isNeedGifSpan, finenessHeight=$finenessHeight, requestTag=$requestTag)"
    }
}
