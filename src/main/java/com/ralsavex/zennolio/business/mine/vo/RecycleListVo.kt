package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * isRisk is a non-null Int, unlike the nullable strings, so it reads zero when absent; riskMsg
 * holds the matching warning text.
 */
@Keep
data class RecycleListVo(
    val authorId: String?,//作者id
    val createTime: String?,//创建时间
    val isOnlyOneselfSee: String?,//是否仅自己可见
    val isRisk: Int,//是否有风险
    val recycleCoverAddressUrl: String?,//封面地址
    val recycleTableAddressUrl: String?,//回收单地址
    val recycleTableId: String?,//一键回收表id
    val recycleTableTitle: String?,//标题
    val riskMsg: String?,//风险提示文案
    val recycleDetailJumpUrl: String?//详情跳转对列表
)
