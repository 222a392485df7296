package com.ralsavex.zennolio.business.main.vo

import androidx.annotation.Keep

/**
 * @description tab配置
 */
@Keep
data class MainTabConfigVo(
    val jumpUrl: String? = null,
    val tabBarConfigVOList: List<MainTabVo>? = null
)
