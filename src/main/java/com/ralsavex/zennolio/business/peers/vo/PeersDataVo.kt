/*
 * Holds the data for one content item: its author, member status, counters, attachments, adverts
 * and text. It also builds two display strings by joining parts with "|". The first is the
 * exposure count plus communication text, and the second is the publish time plus IP address.
 * @Keep stops code shrinkers from removing or renaming the class or its members.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep
import app.callback.DataItem
import com.ralsavex.zennolio.glory.GloryItemVo

@Keep
data class PeersDataVo(
        var honorLabelList: List<GloryItemVo>? = null,
        var platformDuration: String? = null,
        var userState: Int? = 0,
        val memberIconUrl: String? = "",
        val memberLevel: Int? = 0,
        val attentInfo: String? = "",
        val disputeNumVal: String? = "",
        val advertisementList: List<Advertisement>? = emptyList(),
        val banner: BannerInfo? = null,
        var thumbsNum: String? = "0",
        val wxchatNum: String? = "",
        val hotComment: HotContent? = null,
        val offerPriceUrl: String? = "",
        val deal: String? = "",
        val contentAddressName: String? = "",
        val attachmentList: List<Attachment>? = emptyList(),
        val desc: String? = "",
        val headUrl: String? = "",
        val nickName: String? = "",
        val memberBackgroundUrl: String? = "",
        val contentType: Int? = 0,
        val group: String? = null,
        val isWhiteGroup: String? = null,
        val uid: String? = "",
        val phoneNum: String? = "",
        val platformAuthList: List<PlatformAuth>? = emptyList(),
        val title: String? = "",
        val memberNo: String? = "",
        val advertisementTitle: String? = "",
        val onlineStatus: Int? = 0,
        val commentNum: String? = "0",
        val dealNumVal: String? = "",
        val reliableVal: String? = "",
        val recentTrend: String? = "",
        val publishTime: String? = "",
        val contentClass: String? = "",
        val contentId: String? = "",
        val isCall: Boolean? = false,
        var relationship: Int? = 0,
        val publicForMeFollow: Boolean? = false,
        val contentIpAddress: String? = "",
        val isMe: Boolean? = false,
        val isWithQuotation: Int? = 0,
        var isThumb: Boolean = false,
        val postType: Int? = 0,
        val memberAvatarFrameUrl: String? = "",
        val withQuotationTitle: String? = "",
        val userBannerId: String? = "",
        val showIsEditButton: Boolean? = false,
        var isRead:Boolean? = false,
        var exposureCountString:String? = "",
        var exposureCount:String? = "0",
        val communicationDesc:String? = null,
        var memberStatus:Int = 1,
        val userMemberState:Int = -1,
        val attachTips:String? = null,
        ) : DataItem{

    // Declared in the class body rather than the primary constructor, so it is left out of the
    // data class's equals, hashCode, copy and toString.
    var isGuessMode = false

    // Sets only contentType and attachTips, so every other field keeps its default, for example
    // uid "" and memberStatus 1.
    constructor(useContentType: Int, attachTips: String? = null) : this(
        contentType = useContentType,
        attachTips = attachTips
    )
    private fun communicationDescStr():String{
        // Null and blank text are both turned into "", so callers only need to test isBlank.
        return if (communicationDesc.isNullOrBlank()){
            ""
        } else {
            // Smart-casts to String because communicationDesc is a val checked just above.
            communicationDesc
        }
    }

    // The exposure count is followed by the 人浏览 suffix, so "0" becomes "0人浏览". A null count gives "".
    private fun exposureCustom():String{
        if (exposureCount == null) return ""
        return buildString {
            append(exposureCount)
            append("人浏览")
        }
    }


    // exposureCustom() is blank only when exposureCount is null. Otherwise the result is
    // never null and always starts with the view count, e.g. exposureCount "12" and
    // communicationDesc "在线" give "12人浏览|在线".
    fun exposureAndCommunicationDesc(): String? {
        val exposureCustom = exposureCustom()
        val communicationDescStr = communicationDescStr()
        // When both parts are empty, the method returns null instead of "".
        if (exposureCustom.isBlank() && communicationDescStr.isBlank()) {
            return null
        }else if (exposureCustom.isNotBlank() && communicationDescStr.isNotBlank()) {
            return buildString {
                append(exposureCustom)
                append("|")
                append(communicationDescStr)
            }
        } else if (exposureCustom.isBlank()) {
            return communicationDescStr
        } else {
            return exposureCustom
        }
    }

    // Puts the time first, then the address. For example, publishTime "10:20" and contentIpAddress
    // "Shanghai" give "10:20|Shanghai". If only one is present, that one is returned alone. If
    // neither is present, the result is null.
    fun timeLocation():String?{
        if (contentIpAddress.isNullOrBlank()&&publishTime.isNullOrBlank()){
            return null
        }else if (contentIpAddress.isNullOrBlank()||publishTime.isNullOrBlank()){
            // Here exactly one of the two is null or blank, so the other one is returned
            // unchanged.
            return  if (contentIpAddress.isNullOrBlank()){
                publishTime
            }else{
                contentIpAddress
            }
        }else{
            return "$publishTime|$contentIpAddress"
        }
    }

}
