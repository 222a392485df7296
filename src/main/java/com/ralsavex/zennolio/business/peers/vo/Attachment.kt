/*
 * Describes one media attachment by URL, optional cover and a mutable type code.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class Attachment(
    val url: String?,
    val coverUrl: String?,//封面
    var type: Int?,
) {

    //自定义类型
    fun setCustomType(type: Int?) {
        // Overwrites the type given at construction in place; passing null clears it.
        this.type = type
    }
}
