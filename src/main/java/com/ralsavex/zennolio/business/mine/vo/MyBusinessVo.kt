package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * @Description: 我的业务
 */
@Keep
data class MyBusinessVo(
        // 业务标题
        val title: String?,
        // 总数值
        val total: String?,
        // 数值类型描述
        val detail: String?,
        // 差值
        val diff: String?,
        // 数值变化描述
        val diffDetail: String?,
        // 跳转详情
        val jumpUrl: String
)
