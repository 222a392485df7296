package com.ralsavex.zennolio.business.faceverify.vo

import androidx.annotation.Keep

/**
 * 证件照/拍照上传的结果, rst 为上传后的图片地址
 */
@Keep
data class SecurityUploadVo(
    val rst: String? = null,
)
