package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 标签路径上的一个节点: 层级, 在列表里的位置, 上一级选中的标签和本级选中的标签
 */
@Keep
data class PublishLabelNodeVo(
    val level: Int?,
    val position: Int,
    val parentSelect: PublishLabelVo?,
    val currentSelect: PublishLabelVo?,
)
