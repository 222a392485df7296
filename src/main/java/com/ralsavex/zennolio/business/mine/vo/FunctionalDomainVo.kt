package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 功能域数据结构
 */
@Keep
data class FunctionalDomainVo(
    /**
     * 功能域标题
     */
    val content: String?,
    val targetUrl: String?,
    val moduleId: String?,
    val moduleName: String?,
    /**
     * 功能域icon
     */
    val icon: String?,
    /**
     * 功能域类型
     */
    val functionalDomainType: Int,
    /**
     * 功能域场景code
     */
    val sceneCode: String?,
)
