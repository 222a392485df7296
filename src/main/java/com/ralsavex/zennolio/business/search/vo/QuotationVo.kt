package com.ralsavex.zennolio.business.search.vo

import androidx.annotation.Keep
import com.ralsavex.zennolio.glory.GloryItemVo

/**
 * 搜索结果里的报价单卡片
 */
@Keep
data class QuotationVo(
    val quotationId: String = "",
    val quotationName: String? = null,
    val quotationCover: String? = null,
    val quotationAddress: String? = null,
    val quotationUpdateTime: String? = null,
    // 报价单详情页地址
    val quotationDetailUrl: String? = null,
    // 其他信息
    val quotationOtherMessage: List<String>? = null,
    // 报价人
    val uid: String = "",
    val headUrl: String? = null,
    val memberAvatarFrameUrl: String? = null,
    val nickName: String? = null,
    // 平台时长
    val platformDuration: String? = null,
    val userMemberState: Int? = null,
    val honorLabelList: List<GloryItemVo>? = null,
)
