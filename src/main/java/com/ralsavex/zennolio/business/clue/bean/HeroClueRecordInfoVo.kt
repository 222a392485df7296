/*
 * Immutable holder for one deal record of a clue, combining deal details, the user's display
 * profile, labels and seller data. Every field is nullable and defaults to null, so any subset may
 * be absent. It implements DataItem so it can be used wherever that type is expected, and
 * HeroClueRecordVo carries a list of these records.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.glory.GloryItemVo

@Keep
data class HeroClueRecordInfoVo(
    /** 线索发布者uid  */
    val cluePublishUidStr: String? = null,
    /** 成色名称  */
    val finenessName: String? = null,
    /** sku信息  */
    val skuInfo: String? = null,
    /** 成交价格  */
    val dealPriceStr: String? = null,
    /** 成交时间  */
    val dealPriceTimeStr: String? = null,
    /** 三分钟标识图  */
    val threeMinuteLogo: String? = null,
    /** 用户头像  */
    val profilePhoto: String? = null,
    /** 用户头像框  */
    val avatarFrame: String? = null,
    /** 用户昵称  */
    val nickName: String? = null,
    /** 用户会员状态  */
    val userMemberState: Int? = null,
    /** 用户uid  */
    val uid: String? = null,
    /** 线索id  */
    val clueId: String? = null,
    /** 标签列表  */
    val labelList: List<GloryItemVo>? = null,
    /** 用户状态文案列表  */
    val userStatusMessageList: List<String>? = null,
    /** 卖家信息  */
    val seller: String? = null,
    /** 卖家uid  */
    val sellerUid: String? = null,
    /** 线索详情页跳转链接  */
    val clueDetailJumpUrl: String? = null
) : DataItem {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
