package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

/**
 * 关注/取关后与对方的关注关系
 */
@Keep
data class RelationshipVo(
    val attentionRelationCode: Int = 0,
    val attentionRelationDesc: String? = null
)
