/*
 * Holds one leads record read from JSON by Gson, plus a few values derived from it for display.
 * The three derived getters, the two placeholder factories and toString all ask PatchProxy first
 * through the shared changeQuickRedirect field, and run their own logic only when the proxy result
 * is not supported. Two properties sit outside the constructor: a clock snapshot taken at
 * construction for the countdown, and an unread count that syncData copies between instances. The
 * companion also supplies lazily built, shared placeholder records whose itemType marks an
 * empty-state row.
 */
package com.ralsavex.zennolio.business.leads.vo

import android.os.SystemClock
import androidx.annotation.Keep
import app.callback.DataItem
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.glory.GloryItemVo

@Keep
data class LeadsVo(
    val clueId: String? = null,
    private val clueType: String? = null,
    @SerializedName(value = "orderStatus", alternate = ["status"]) val orderStatus: String? = null,
    val sourceGroupChats: List<LeadsSourceChatGroupVo>? = null,
    val countdownTime: Long? = null,
    val actionTags: List<LeadsLabelVo>? = null,
    val address: String? = null,
    val postTime: String? = null,
    val otherMessage: String? = null,
    val detailUrl: String? = null,
    val groupId: String? = null,
    val finenessName: String? = null,
    val contentTitle: String? = null,
    val contentSubTitle: String? = null,
    val commodityText: String? = null,
    @SerializedName(value = "cluePriceStr", alternate = ["price"]) val cluePriceStr: String? = null,
    val uid: String? = null,
    val profilePhoto: String? = null,
    val memberAvatarFrameUrl: String? = null,
    val nickName: String? = null,
    val enterpriseCertified: Boolean? = null,
    val userMemberState: Int? = null,
    val honorLabelList: List<GloryItemVo>? = null,
    val userLabelList: List<GloryItemVo>? = null,
    val userStatusMessage: String? = null,
    val snatchPrice: String? = null,
    val snatchTime: String? = null,
    val isEstablished: Boolean? = null,
    val showViewQuote: Boolean? = false,
    val matchType: String? = null,
    val buttonList: List<HeroOperateVo>? = null,
    val grabResult: String? = null,
    val bSelectResult: String? = null,
    val assignGroupMatchResult: String? = null,
    val clueToast: String? = null,
    val statusMarkUrl: String? = null,
    val isRead: Boolean? = false,
    val matchPrice: String? = "",
    val publishType: String? = null,
    val defectiveItemValue: String? = null,
    val skuLabel: String? = null,
    val machineConditionLabel: List<String>? = null,
    val publishTypeGifPicUrl: String? = null,
    val itemType: Int? = ITEM_TYPE_NORMAL,
    val packageData: HeroPackageDataVo? = null,
    val clueContentDesc: List<ClueContentDescVo>? = null,

    ) : DataItem {

    /**
     * 倒计时开始时间[SystemClock.elapsedRealtime]
     */
    val countDownStartTime: Long = SystemClock.elapsedRealtime()

    /**
     * 未读条数--快照
     */
    var unreadCount: Int? = -1

    /**
     * 获取线索发布类型
     * @return [LeadsPublishType]
     */
    val cluePublishType: LeadsPublishType
        get() {
            // Same pattern as every hooked member here: pass this instance and the expected return
            // class to PatchProxy, and let a supported result replace the local computation.
            val proxy =
                PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    6519,
                    arrayOf(),
                    LeadsPublishType::class.java
                )
            if (proxy.isSupported) {
                return proxy.result as LeadsPublishType
            }
            // With no override, the raw publishType string, which may be null, goes to
            // LeadsPublishType.fromValue.
            return LeadsPublishType.fromValue(this.publishType)
        }


    /**
     * 获取线索类型
     * @return [LeadsType]
     */
    val type: LeadsType
        get() {
            val proxy =
                PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    6518,
                    arrayOf(),
                    LeadsType::class.java
                )
            if (proxy.isSupported) {
                return proxy.result as LeadsType
            }
            // clueType is private, so outside callers read it only through this mapped value or
            // through toString.
            return LeadsType.fromValue(this.clueType)
        }

    /**
     * 是否隐藏商品名称
     * 场景：当商品名称和瑕疵描述均为空的时候，不占位
     */
    val isHideDescSpan: Boolean
        get() {
            val proxy =
                PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    6520,
                    arrayOf(),
                    Boolean::class.javaPrimitiveType
                )
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            // Blank counts as missing. commodityText " " with a null defectiveItemValue gives
            // true, while commodityText "A" gives false whatever the defect text holds.
            return if (commodityText.isNullOrBlank() && defectiveItemValue.isNullOrBlank()) {
                true
            } else {
                false
            }

        }

    // Copies only the unread snapshot from another instance, and a null argument leaves this one
    // untouched. This is needed because unreadCount and countDownStartTime live in the class body,
    // so copy(), equals and hashCode never carry or compare them. A copy gets unreadCount -1 and a
    // fresh start time.
    fun syncData(data: LeadsVo?) {
        data ?: return
        this.unreadCount = data.unreadCount
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 不显示空态:普通
         */
        const val ITEM_TYPE_NORMAL = 0

        /**
         * 显示空态:有成交结果
         */
        const val ITEM_TYPE_ATTACH_EMPTY_HAS_RESULT = 1

        /**
         * 显示空态:无成交结果
         */
        const val ITEM_TYPE_ATTACH_EMPTY_NO_RESULT = 2

        /**
         * 获取一个空态的Vo:有成交结果
         * @return LeadsVo
         */
        fun getItemAttachEmptyHasResult(): LeadsVo {
            // Here the proxy receives the companion object, not a LeadsVo instance, as its target.
            val proxy =
                PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    6526,
                    arrayOf(),
                    LeadsVo::class.java
                )
            if (proxy.isSupported) {
                return proxy.result as LeadsVo
            }
            // The same record is returned on every call, so any state set on it, such as
            // unreadCount through syncData, is seen by every caller.
            return itemAttachEmptyHasResultDelegate.value
        }

        /**
         * lazy in its default mode is synchronized, so concurrent first calls still build only one
         * record. Every field except itemType keeps its constructor default.
         */
        private val itemAttachEmptyHasResultDelegate: Lazy<LeadsVo> = lazy {
            LeadsVo(itemType = ITEM_TYPE_ATTACH_EMPTY_HAS_RESULT)
        }

        /**
         * 获取一个空态的Vo:无成交结果
         * @return LeadsVo
         */
        fun getItemAttachEmptyNoResult(): LeadsVo {
            val proxy =
                PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    6527,
                    arrayOf(),
                    LeadsVo::class.java
                )
            if (proxy.isSupported) {
                return proxy.result as LeadsVo
            }
            // Mirrors getItemAttachEmptyHasResult, but the shared record carries itemType
            // ITEM_TYPE_ATTACH_EMPTY_NO_RESULT (2).
            return itemAttachEmptyNoResultDelegate.value
        }

        private val itemAttachEmptyNoResultDelegate: Lazy<LeadsVo> = lazy {
            LeadsVo(itemType = ITEM_TYPE_ATTACH_EMPTY_NO_RESULT)
        }
    }

    // Replaces the generated data-class toString so that it too can be hooked. The text lists
    // every constructor property, including the private clueType, but leaves out
    // countDownStartTime and unreadCount.
    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                6523,
                arrayOf(),
                String::class.java
            )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "LeadsVo(clueId=$clueId, clueType=$clueType, orderStatus=$orderStatus, sourceGroupChats=$sourceGroupChats, countdownTime=$countdownTime, actionTags=$actionTags, address=$address, postTime=$postTime, otherMessage=$otherMessage, detailUrl=$detailUrl, groupId=$groupId, finenessName=$finenessName, contentTitle=$contentTitle, contentSubTitle=$contentSubTitle, commodityText=$commodityText, cluePriceStr=$cluePriceStr, uid=$uid, profilePhoto=$profilePhoto, memberAvatarFrameUrl=$memberAvatarFrameUrl, nickName=$nickName, enterpriseCertified=$enterpriseCertified, userMemberState=$userMemberState, honorLabelList=$honorLabelList, userLabelList=$userLabelList, userStatusMessage=$userStatusMessage, snatchPrice=$snatchPrice, snatchTime=$snatchTime, isEstablished=$isEstablished, showViewQuote=$showViewQuote, matchType=$matchType, buttonList=$buttonList, grabResult=$grabResult, bSelectResult=$bSelectResult, assignGroupMatchResult=$assignGroupMatchResult, clueToast=$clueToast, statusMarkUrl=$statusMarkUrl, isRead=$isRead, matchPrice=$matchPrice, publishType=$publishType, defectiveItemValue=$defectiveItemValue, skuLabel=$skuLabel, machineConditionLabel=$machineConditionLabel, publishTypeGifPicUrl=$publishTypeGifPicUrl, itemType=$itemType, packageData=$packageData, clueContentDesc=$clueContentDesc)"
    }
}
