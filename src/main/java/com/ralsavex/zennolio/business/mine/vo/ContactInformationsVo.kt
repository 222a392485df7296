package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 主页上的一种联系方式：type 为 MOBILE / WECHAT_NUM / WECHAT_GROUP / DOUYIN 等，sceneCode 为查看时校验的权限码
 */
@Keep
data class ContactInformationsVo(
    val type: String? = null,
    val icon: String? = null,
    val sceneCode: String? = null
)
