/*
 * Holds one piece of clue description content: its type, text colour, value, bold flag and image
 * address.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class ClueContentDescVo(
    //类型
    val type: String,
    //颜色
    val textColor: String?,
    //文案值
    val value: String?,
    //是否加粗
    val isBold: Boolean?,
    //图片地址
    val imageUrl: String?,
)
