/*
 * Holds one lead's display fields and derives from them a publish-type enum and a status line with
 * the success phrase highlighted. The status line is built from the price and status descriptions,
 * and a separator is hidden when both text fields are blank.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep
import app.callback.DataItem
import app.util2.HighlightTextHelper

/**
 * Keep stops code shrinking from removing or renaming this class and its fields. The early fields
 * default to empty strings, while the later ones default to null.
 */
@Keep
data class ClueVo(
    /**
     * 线索ID
     */
    val clueId: String? = "",
    /**
     * 线索类型
     */
    private val clueType: String? = "",
    /**
     * 线索标题
     */
    val clueTitle: String? = "",
    /**
     * 标题副文案
     */
    val clueSubTitle: String? = "",
    /**
     * 线索说明
     */
    val clueText: String? = "",
    /**
     * 线索卖家公司详情页
     */
    val detailUrl: String? = "",
    /**
     * 线索卖家公司详情页
     */
    val homeMakerDetailUrl: String? = "",
    /**
     * 发布线索的用户uid
     */
    val publishClueUid: String? = "",
    /**
     * 品相id
     */
    val finenessId: String? = "",
    /**
     * 品相
     */
    val finenessName: String? = "",
    /**
     * 线索报价
     */
    val cluePrice: String? = "",
    /**
     * 线索报价文案
     */
    val cluePriceStr: String? = "",
    val deadlineTime: String? = "",
    /**
     * 匹配价格
     */
    val matchPrice: String? = "",
    /**
     * 匹配价格文案
     */
    val matchPriceStr: String? = "",
    /**
     * 匹配成功的时间
     */
    val matchTime: String? = "",

    //发布来源
    val publishType: String? = null,
    //缺陷描述
    val defectiveItemValue: String? = null,
    //机型
    val skuLabel: String? = null,
    // 标签列表
    val machineConditionLabel: List<String>? = null,
    //线索类型辅助标识图片
    val publishTypeGifPicUrl: String? = "",
    //状态描述
    val clueStatusDesc: String? = null,
    //出价/价格区间
    val priceDesc: String? = null,
    //时间描述
    val timeDesc: String? = null,
) : DataItem {

    /**
     * 线索的发布类型
     */
    fun getCluePublishType(): LeadsPublishType {
        // Passes the raw, nullable publishType to the enum's own mapping.
        return LeadsPublishType.fromPublishType(publishType)
    }

    /**
     * 状态描述
     */
    fun getStatusDesc(): CharSequence? {
        // Only null falls back to the fixed label; a blank priceDesc is kept as it is.
        var desc = priceDesc ?: "匹配价格"
        // For example, status "已完成" with price "¥100" gives "已完成｜¥100", joined by a full-width
        // bar.
        desc = if (clueStatusDesc.isNullOrBlank()) {
            desc
        } else {
            "${clueStatusDesc}｜$desc"
        }
        // The result is the helper's output with "匹配成功" marked wherever it occurs.
        return HighlightTextHelper.highlightText(desc, "匹配成功")
    }

    /**
     * 隐藏分隔标签
     */
    fun isHideDescSpan(): Boolean = clueText.isNullOrBlank() && defectiveItemValue.isNullOrBlank()
}
