package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * Description: 役表角色-我的业务
 */
@Keep
data class MyBusiness(
    val title: String? = "", //我的业务内容
    val total: String? = "", //次数
    val detail: String? = "",//详情
    val jumpUrl: String? = "" //跳转
)
