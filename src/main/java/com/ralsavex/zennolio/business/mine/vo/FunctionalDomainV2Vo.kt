package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 功能域数据结构V2
 */
@Keep
data class FunctionalDomainV2Vo(
    /**
     * 业务主体标题
     */
    val modelName: String?,
    /**
     * 总数
     */
    val totalNum: String?,
    /**
     * 进行中数量
     */
    val underwayNum: String?,
    /**
     * 业务主体副标题
     */
    val modelNameDesc: String?,
    /**
     * 业务详情页URL
     */
    val jumpUrl: String?,
    /**
     * 业务主体状态文案
     */
    val statusText: String?,
    /**
     * 小红点
     */
    val smallRedPoint: Boolean?,
    /**
     * 业务ID
     */
    val no: Int,
)
