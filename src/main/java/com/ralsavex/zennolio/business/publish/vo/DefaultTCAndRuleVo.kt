package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 简介: 品类的提交规则与发货时间
 */
@Keep
data class DefaultTCAndRuleVo(
    var cateId: String? = "",
    // 默认标题
    var defaultTitle: String? = "",
    // 默认描述
    var defaultText: String? = "",
    // 发货时间规则
    var deliverTimeList: List<DeliverTimeList>? = listOf(),
    // 售后描述
    var afterSaleText: String? = "",
    // 英雄包规则按钮的名称
    var heroRuleBlueJumpUrlName: String? = "",
    // 英雄包规则http跳转链接
    var heroRuleJumpUrl: String? = "",
    // 英雄包规则内容,可能为空
    var heroRuleText: String? = "",
    // 英雄包规则名称,可能为空
    var heroRuleTitle: String? = "",
    // 标签规则
    var labelRules: DefaultTCAndRuleDetailVo? = null,
    // 标题规则
    var titleRules: DefaultTCAndRuleDetailVo? = null,
    // 简介规则
    var subTitleRules: DefaultTCAndRuleDetailVo? = null,
    // 规则id、类型与发布后模式(发布规则埋点上报)
    var id: String? = "",
    var type: String? = "",
    var afterPublishMode: String? = "",
) {
    companion object {
        /** The rule list as a JSON string for the rule trace; null for a null list. */
        @JvmStatic
        fun json2VosString(list: List<DefaultTCAndRuleVo>?): String? = list?.let { com.google.gson.Gson().toJson(it) }
    }
}
