package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

/**
 * 右下角报价浮层文案
 */
@Keep
data class QuoteTextVO(
    val content: String? = null,
    // 文案里是否含倒计时/报价人数占位
    val isContainTime: Boolean = false,
    val isContainCount: Boolean = false,
    // 是否已报价
    val isHasMake: Boolean = false,
    val jumpUrl: String? = null,
) : DataItem
