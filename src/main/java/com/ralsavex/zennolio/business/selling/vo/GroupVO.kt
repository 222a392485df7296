/*
 * Holds a group's display data; every field is nullable and defaults to null, and even the member
 * count is kept as a string.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class GroupVO(
    val groupAvatar: String? = null,
    val groupBusinessLabel: String? = null,
    val groupBusinessLabelIcon: String? = null,
    val groupId: String? = null,
    val groupMemberCount: String? = null,
    val groupName: String? = null,
    val imGroupChatMasterInfo: ImGroupChatMasterInfoVO? = null,
    val mainBusiness: String? = null,
    val officialIcon: String? = null
)
