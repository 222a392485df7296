package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * Description : 上传的组图的链接
 *
 */
@Keep
data class PhotoUrlAddress(
    var num: Int? = null,
    var photoUrlAddress: String? = null
) {
}
