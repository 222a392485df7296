/*
 * Holds the display data for one user's price card: profile fields, a quote id and name, trade
 * statistics, membership and online flags, a nested price-trend value and a jump link. Every
 * property is nullable with no default, so callers must handle any field being absent; counts and
 * rates are kept as strings, while flags and levels are nullable Int or Boolean.
 */
package com.ralsavex.zennolio.business.findpeer.vo

import androidx.annotation.Keep

@Keep
data class MainPriceCardVo(
    /**
     * APP用户唯一标识
     */
    val uid: String?,
    /**
     * 用户头像
     */
    val profilePhoto: String?,
    /**
     * 报价单id
     */
    val quoteId: String?,
    /**
     * 报价单名称
     */
    val quoteName: String?,
    /**
     * 用户自定义标签
     */
    val title: String?,
    val businessLabel: String?,
    val businessLabelImgUrl: String?,
    /**
     * 新会员标签
     */
    val newMemberMark: String?,
    /**
     * 用户常驻地City
     */
    val cityName: String?,
    /**
     * 累计成交数
     */
    val totalTransactions: String?,
    /**
     * 30日总订单数
     */
    val recent30dOrders: String?,
    /**
     * 近30日成交数
     */
    val recent30dTransactions: String?,
    /**
     * 退货率
     */
    val recent30dReturnRate: String?,
    /**
     * 连续登录的天数
     */
    val consecutiveDays: String?,
    /**
     * 主页是否展示
     */
    val isShow: Int?,
    /**
     * 荣誉展示
     */
    val honorLabelList: List<Any>?,
    /**
     * 平台时长
     */
    val platformDuration: String?,
    /**
     * 会员等级
     */
    val userMemberState: Int?,
    /**
     * 价单走势
     */
    val priceSheetTrendVO: PriceSheetTrendVO?,
    /**
     * 是否展示价单走势
     */
    val showPriceSheetTrend: Boolean?,
    /**
     * 会员头像框链接
     */
    val memberAvatarFrameUrl: String?,
    /**
     * 是否在线
     */
    val onlineStatus: Int?,
    /**
     * 累计成交
     */
    val dealNumber: String?,
    /**
     * 跳转链接
     */
    val jumpUrl: String?,
    /**
     * 主页展示
     */
    val showHomePage: Int?,
    /**
     * 昵称
     */
    val nickName: String?
)
