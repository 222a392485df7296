/*
 * Holds the selling clue detail that the server returns. SellingDetailFragment reads it to fill
 * the description, price, pictures, quote line and bottom buttons. Most fields are nullable and
 * default to null, so a missing key leaves null rather than failing. The price is shown with
 * integer division by 100, so 12345 fen shows as ¥123. The quote count, quoter list and countdown
 * start are var, and reshootPictureList is mutable, so they can change after parsing.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem
import com.ralsavex.zennolio.business.leads.vo.LeadsPublishType

/**
 * 卖货线索详情
 */
@Keep
data class SellingGoodsClueDetailVo(
    val clueId: String? = null,
    // 线索状态, 见 SellingStatusType
    val status: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val finenessName: String? = null,
    val publishTypeGifPicUrl: String? = null,
    val publishType: String? = null,
    val publishUid: String? = null,
    // 期望价格, 单位分
    val price: Long? = null,
    val descriptionText: String? = null,
    val skuLabel: String? = null,
    val machineConditionLabel: List<String>? = null,
    val statisticsMessage: String? = null,
    val statisticsMessageForGuest: String? = null,
    val isPreRelease: Boolean = false,
    val isNoTemplateInfo: Boolean = false,
    val isHasSimpleClue: Boolean = false,
    val isHasPrecisionNormal: Boolean = false,
    val isHasPrecisionDefective: Boolean = false,
    val simplePublishItem: List<SimplePublishItem>? = null,
    val precisionPublishNormalItem: List<PublishItem>? = null,
    val precisionPublishDefectiveItem: List<PublishItem>? = null,
    val cluePictureList: List<String>? = null,
    // 补拍图片; ReshootUploadCallback adds the urls it uploads
    val reshootPictureList: MutableList<String>? = null,
    val clueUserVO: ClueUserVO? = null,
    // 1 已撮合
    val matchStatus: Int? = null,
    val quotedNoMatched: Boolean? = null,
    var quotePersonNum: String? = null,
    var quoteUserList: List<ClueUserVO?>? = null,
    val quoteTextVO: QuoteTextVO? = null,
    val bottomMessageVO: BottomConfigVO? = null,
    // 成交倒计时(毫秒)与开始时间
    val clueRealDealCountDown: String? = null,
    var countDownStartTime: Long? = null,
    val unReadCount: Int? = null,
    val chatGroupId: String? = null,
) : DataItem {

    // This is computed from publishType on every read and is not stored. What a null or unknown
    // string maps to depends on LeadsPublishType.fromPublishType.
    val cluePublishType: LeadsPublishType
        get() = LeadsPublishType.fromPublishType(publishType)
}
