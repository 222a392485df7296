package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

/**
 * @description 报价单数据单元
 */
@Keep
data class SellingGoodsClueQuoteItemVO(
    /**
     * 地址
     */
    val address: String? = null,
    /**
     * 按钮列表
     */
    val buttonList: List<Button>? = null,
    /**
     * 关联线索ID
     */
    val clueId: String? = null,
    /**
     * 用户信息
     */
    val clueUserVO: ClueUserVO? = null,
    /**
     * 群头像
     */
    val groupAvatar: String? = null,
    /**
     * 共同交易信息
     */
    val groupCommonTransactionList: List<String>? = null,
    /**
     * 群ID
     */
    val groupId: String? = null,
    /**
     * 群管理员标签
     */
    val groupManageLabel: String? = null,
    /**
     * 群管理员icon
     */
    val groupManageLabelIcon: String? = null,
    /**
     * 群员人数
     */
    val groupMembersCount: String? = null,
    /**
     * 群名称
     */
    val groupName: String? = null,
    /**
     * 报价ID
     */
    val id: String? = null,
    /**
     * 商品匹配状态
     */
    val matchState: String? = null,
    /**
     * 报价
     */
    val price: Long? = null,
    /**
     * 状态
     */
    val status: String? = null,
    /**
     * 报价状态文案
     */
    val statusDesc: String? = null,
    /**
     * 报价时间
     */
    val createTimeStr: String? = null
): DataItem
