package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 发布圈子帖子的标签(渠道/品类/品牌/型号/成色等)
 */
@Keep
data class PublishLabelVo(
    val labelCode: String? = null,
    val labelName: String? = null,
    val labelValue: Int? = null,
    // 标签层级: 1 渠道, 2 品类, 3 品牌, 4 型号
    val labelLevel: Int? = null,
    // 是否最后一级
    val isLast: Boolean = false,
    val childLabels: List<PublishLabelVo>? = null,
    // 选中后标题/正文输入框的提示语
    val titleHint: String? = null,
    val textHint: String? = null,
) {
    // 最后一级标签里选中的子标签位置, -1 为未选
    var childSelectedPos: Int = -1
}
