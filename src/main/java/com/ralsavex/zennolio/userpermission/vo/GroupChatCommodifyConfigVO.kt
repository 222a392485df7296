/*
 * Carries a nullable show flag and jump URL, and @Keep keeps the class from being removed or
 * renamed by code shrinking.
 */
package com.ralsavex.zennolio.userpermission.vo

import androidx.annotation.Keep

@Keep
data class GroupChatCommodifyConfigVO(
    val isShow: Boolean?,
    val jumpUrl: String?,
)
