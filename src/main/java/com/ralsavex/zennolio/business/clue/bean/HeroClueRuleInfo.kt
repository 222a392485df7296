/*
 * Carries an optional follow-button icon and the web address its tap opens; both default to null.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class HeroClueRuleInfo(
    /**
     * 关注按钮图标
     */
    val followImg: String? = null,
    /**
     * 点击关注跳转的webul地址
     */
    val followImgJumpUrl: String? = null
) : DataItem
