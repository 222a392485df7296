/*
 * Holds a titled business-data section with a description, a link and a list of MyBusinessVo
 * entries, all nullable.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
data class MyBusinessData(
        // 数据标题
        val dataTitle: String?,
        // 数据描述
        val dataDesc: String?,
        // 跳转详情
        val jumpUrl: String?,
        // 业务数据列表
        val myBusinessList: List<MyBusinessVo>?
)
