package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/*
Banner 和 button 都有可能是 null
 */
@Keep
data class PublishInfoVo(
    /**
     * banner 列表
     */
    val bannerInfoList: List<PublishBannerVo>?,

    /**
     * 按钮信息列表
     */
    val buttonInfoList: List<PublishButtonVo>?
)
