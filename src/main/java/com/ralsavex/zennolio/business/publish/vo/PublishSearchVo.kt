/*
 * Wraps search matches in one non-null list of items.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class PublishSearchVo(
    val data: List<PublishSearchItemVo>
)
