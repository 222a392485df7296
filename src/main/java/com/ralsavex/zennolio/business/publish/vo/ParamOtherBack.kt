package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * Description : 发布页面其他参数
 *
 */
@Keep
data class ParamOtherBack(
    val idParamKey: String,//参数key
    val idParamValue: String//参数value
) {
}
