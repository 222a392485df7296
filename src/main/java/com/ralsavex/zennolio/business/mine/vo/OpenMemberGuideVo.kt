package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * @Description: 开通会员信息展示
 */
@Keep
data class OpenMemberGuideVo(
        // 开通会员描述
        val openMemberDesc: String?,
        // 去开通页面
        val openMemberPageUrl: String?,
        // 开通会员提示
        val openMemberTip: String?,
        // 开通会员标题
        val openMemberTitle: String?,
        // 会员介绍
        val items: List<ItemVo>
)
