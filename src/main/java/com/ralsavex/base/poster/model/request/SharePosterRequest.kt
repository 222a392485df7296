package com.ralsavex.base.poster.model.request

import androidx.annotation.Keep

/**
 *  生成海报接口
 */
@Keep
data class SharePosterRequest(
    val scene: String?,
    val extParamJson: String?,
    val pictureType: String?,
    val pageUrl: String?
)
