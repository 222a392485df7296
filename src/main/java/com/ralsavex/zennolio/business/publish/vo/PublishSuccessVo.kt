/*
 * Holds one optional jumpUrl string, which is null unless given.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class PublishSuccessVo(
    val jumpUrl: String? = null
)
