package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * Description : 发布按钮显示标签
 *
 */
@Keep
data class PublishButtonTagVo (
    val headImg: String?,
    val tagImgUrl: String?,
    val jumpUrl: String?
)
