/*
 * Holds a clue card that travels as a custom chat message, plus computed text used to show it.
 * Most text fields default to empty strings, and businessID defaults to the companion constant.
 * The getters rebuild labels, the status line and the type lookups each time they are read, and
 * nothing is cached. Sending is left to the IMessageSendAble default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import app.util2.HighlightTextHelper
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout
import java.io.Serializable

data class ClueBean(
    val clueId: String? = "",  // 线索id
    private val clueType: String? = "",  // 线索类型
    val clueTitle: String? = "",  // 线索标题
    val clueSubTitle: String? = "",  // 线索副标题
    val clueText: String? = "",  // 描述文案
    val detailUrl: String? = "",  // 跳转地址
    val homeMakerDetailUrl: String? = "",  // 家装线索跳转地址
    val publishClueUid: String? = "",  // 发布人id
    val finenessId: String? = "",  // 新旧程度id
    val finenessName: String? = "",  // 新旧程度名称
    val cluePrice: String? = "",  // 线索价格
    val cluePriceStr: String? = "",  // 线索价格
    val deadlineTime: String? = "",  // 截止时间
    val matchPrice: String? = "",  // 匹配价
    val matchPriceStr: String? = "",  // 匹配价
    val matchTime: String? = "",  // 匹配时间
    val publishType: String? = null,  // 发布返回类型
    val skuLabel: String? = "",  // sku标签
    val machineConditionLabel: List<String>? = null,  // 机况标签
    val defectiveItemValue: String? = "",  // 不良项详情
    val publishTypeGifPicUrl: String? = "",  // 发布类型gif地址
    val clueStatusDesc: String? = null,  // 线索状态
    val priceDesc: String? = null,  // 匹配价
    val existMore: Boolean? = false,  // 是否有更多
    val clueSource: String? = null,
    val timeDesc: String? = null,
    val businessID: String? = BUSINESS_ID,
) : Serializable,
    IMessageSendAble {
    // Sources 1 and 2 are shifted down by one; everything else is returned unchanged
    fun clueSourceToIndex(): Int {
        // Whitespace is trimmed first, and a null, blank or non-numeric source becomes 0. For
        // example, " 2 " gives 1, while "3" and "0" stay unchanged.
        var intFromString = clueSource?.trim()?.toIntOrNull() ?: 0
        if (intFromString in 1..2) {
            intFromString -= 1
        }
        return intFromString
    }

    val clueContent: String
        get() = "卖家描述：$clueText"

    val cluePublishType: CluePublishType
        get() = CluePublishType.getInstance(this.publishType)

    val defectiveContent: String
        get() = "机况描述：$defectiveItemValue"

    override fun getDescription(context: Context, msg: TUIMessageBean?): String {
        // A null title is swapped for an empty string before it is formatted into the string
        // resource.
        return context.getString(R.string.message_custom_clue_display, clueTitle ?: "")
    }

    val statusDesc: CharSequence? get() {
        val desc = this.priceDesc ?: "匹配价格"
        // A blank status is dropped so that no separator is left at the front. For example, status
        // "已完成" with priceDesc "¥100" gives "已完成｜¥100".
        val temp = if (clueStatusDesc.isNullOrBlank()) {
            desc
        } else {
            "$clueStatusDesc｜$desc"
        }
        return HighlightTextHelper.highlightText(temp, "匹配成功")
    }

    fun isExistMore(): Boolean {
        // A null existMore counts as false.
        return this.existMore ?: false
    }


    val type: ClueType get() = ClueType.getInstance(clueType)
    fun isNoHasLabel(): Boolean {
        // True only when the SKU label is blank and there are no condition labels.
        return skuLabel.isNullOrBlank() && machineConditionLabel.isNullOrEmpty()
    }

    override fun sendMessage(layout: IChatLayout?, gson: Gson?) {
        super.sendMessage(layout, gson)
    }

    fun zpmMoreClue(): String {
        // Uses isExistMore, so a null existMore gives "0".
        return if (isExistMore()) "1" else "0"
    }

    companion object {
        const val BUSINESS_ID = "clue"
    }
}
