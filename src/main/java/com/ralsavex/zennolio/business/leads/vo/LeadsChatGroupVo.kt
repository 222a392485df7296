package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import com.ralsavex.zennolio.glory.GloryItemVo

/**
 * @description 线索群
 */
@Keep
data class LeadsChatGroupVo(
    // 以下为群信息
    val imGroupChatId: String? = null,  // 群id
    val imGroupChatAvatar: String? = null,  // 群头像
    val imGroupChatTitle: String? = null,   // 群名称
    val imGroupChatUidNum: String? = null,  // 群员数量
    val labelList: List<GloryItemVo>? = null,    // 群品类标签
    val imGroupChatType: String? = null,    // 线索群类型
    val tradePreference: String? = null,    // 交易偏好
    val groupBindManagementLabelDesc: String? = null,   // 群所属运营群标签描述
    val imGroupChatMasterInfo: LeadsChatGroupUserVo? = null, // 群主信息
    val topMemberInfoList: List<LeadsChatGroupUserVo>? = null, // 群成员信息list
    val recentTradeInfo: String? = null, // 该群近期交易线索信息描述
    val clueCount: Int? = null,          // 当前用户在该群发布的线索条数
    val currUidApplyState: String? = null,// 用户申请入群状态
    val groupState: String? = null,      // 群状态
    val detailUrl: String? = null,   // 点击群整体跳转线索群详情页url
    val historyOrderUrl: String? = null,    // 点击历史交易区域跳转url
    val actionUrl: String? = null         // 点击按钮跳转url
)
