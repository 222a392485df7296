/*
 * Holds one goods entry for the mine area as a data item whose fields default to null. Its one
 * method hands the title, fineness name and same-time fields to a shared span builder to produce
 * the title text.
 */
package com.ralsavex.zennolio.business.mine.vo

import android.os.SystemClock
import android.widget.TextView
import androidx.annotation.Keep
import app.callback.DataItem
import app.util2.TextSpanBuilder

/**
 * Every field except countDownStartTime is nullable and defaults to null. countDownStartTime takes
 * SystemClock.elapsedRealtime() when the object is built, and copy() carries that value over
 * unless it is given again.
 */
@Keep
data class MineGoodsItemVo(
    val commodityContent: String? = null,
    var commodityId: String? = null,
    var commodityPic: String? = null,
    var commodityPrice: Int? = null,
    var commodityPriceStr: String? = null,
    val commodityText: String? = null,
    val commodityTitle: String? = null,
    val deliveryMethod: String? = null,
    val deliveryMethodDesc: String? = null,
    val detailUrl: String? = null,
    val targetUrl: String? = null,
    val freight: String? = null,
    val ipToAddress: String? = null,
    val otherMessage: String? = null,
    val postTime: String? = null,
    var status: Int? = null,
    val userInfo: UserInfo? = null,
    val commodityFeedBackText: String? = null,
    var isRead: Boolean? = null,
    var canListingCommodity: Boolean? = null,
    var commoditySubTitle: String? = null,
    var finenessId: String? = null,
    var finenessName: String? = null,
    var isTitleStructured: Boolean? = null,
    var exposureCountString: String? = null,
    var commodityExposureCountString: String? = null,
    var commodityBrowseCountString: String? = null,// 商品浏览量
    val isSameTimeCommodity: Boolean? = null,
    val sameTimeCommodityStr: String? = null,
    val countdownTime: Long? = null,
    val countDownStartTime: Long = SystemClock.elapsedRealtime(),
    val responseCount: String? = null,
) : DataItem {

    /**
     * The builder alone decides the result. A null tvTitle is passed through unchanged, and
     * callers that omit the flag get true.
     */
    fun getTitleSpan(tvTitle: TextView?, isShowCrossPlatform: Boolean = true): CharSequence =
        TextSpanBuilder.buildSpannedText(
            tvTitle,
            isShowCrossPlatform,
            isSameTimeCommodity,
            sameTimeCommodityStr,
            finenessName,
            commodityTitle
        )

}
