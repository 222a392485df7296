/*
 * Holds one comment's author nickname, uid, comment id and text, all nullable.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class HotContent(
    val nickName: String?,
    val uid: String?,
    val commentId: String?,
    val content: String?
)
