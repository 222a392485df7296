package com.ralsavex.zennolio.business.faceverify.vo

import androidx.annotation.Keep

/**
 * 人脸核身签名, 传给核身 SDK 的入参
 */
@Keep
data class UserAuthSignVo(
    val faceId: String? = null,
    val agreementNo: String? = null,
    val openApiAppId: String? = null,
    val openApiNonce: String? = null,
    val openApiUserId: String? = null,
    val openApiSign: String? = null,
    val xkhKeyLicence: String? = null,
)
