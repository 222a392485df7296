/*
 * Holds a response code and error message, and flags the content as risky when the code is 6005 or
 * 110013; a null code gives false.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

/**
 * Function: 消息风险数据
 *
 */
@Keep
data class ContentRiskVo(
    val respCode: Int?,
    val errMsg: String?
) {
    // 6005 和 110013 视为风险内容
    val isContentRisk: Boolean = respCode == 6005 || respCode == 110013
    /**
     * Prints only the two constructor values and leaves out isContentRisk.
     */
    override fun toString(): String {
        return "ContentRiskVo(respCode=$respCode, errMsg=$errMsg)"
    }
}
