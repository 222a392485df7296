/*
 * Models the poster reply; every field has a default, so an object built without them has respCode
 * -1 and null data.
 */
package com.ralsavex.base.poster.model.response

import androidx.annotation.Keep

/**
 * 生成海报接口的返回：respCode 0 为成功，respData 带海报图片地址和标题
 */
@Keep
data class SharePosterResponse(
    val respCode: Int = -1,
    val errorMsg: String? = null,
    val respData: SharePosterData? = null
)

@Keep
data class SharePosterData(
    val imgUrl: String? = null,
    val title: String? = null
)
