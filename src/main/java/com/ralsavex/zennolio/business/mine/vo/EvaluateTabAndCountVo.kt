package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * @param tabName 名称
 * @param count 数量
 * @param tabCode code
 */
@Keep
data class EvaluateTabAndCountVo (
    val tabName: String,
    val count: Int?,
    val tabCode: String
)
