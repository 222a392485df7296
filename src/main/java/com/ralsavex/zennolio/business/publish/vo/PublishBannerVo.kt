package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * Description : 发布首页 Banner实体类
 *
 */
@Keep
data class PublishBannerVo (
    val bannerImgJumpUrl: String?,
    val bannerImgUrl: String?
) {
}
