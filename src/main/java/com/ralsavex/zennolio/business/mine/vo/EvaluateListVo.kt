/*
 * Holds one evaluation entry with its text, star label, images, time, user, reply and the order
 * and package it belongs to. It overrides equals and hashCode by hand over the same fifteen
 * properties, so two instances with matching values compare equal and hash alike, as a generated
 * data class would.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class EvaluateListVo
constructor(
    /**
     * 评论内容
     */
    val evaluateContent: String,
    /**
     * 评论star
     */
    val evaluateStarStr: String,
    /**
     * 评论图片列表
     */
    val evaluateImgList: List<String>,
    /**
     * 评论时间
     */
    val evaluateTime: String,
    /**
     * 评论人数据
     */
    val evaluateUser: EvaluateUser,
    /**
     * 套餐详情跳转链接
     */
    val jumpPackageDetailUrl: String,
    /**
     * 订单来源
     */
    val orderSource: String,
    /**
     * 订单来源
     */
    val orderSourceStr: String?,
    /**
     * 套餐ID
     */
    val packageId: String,
    val tip: String?,
    /**
     * 交易次数
     */
    val transactionNumber: Int,
    /**
     * 交易次数文案
     */
    val transactionNumberStr: String?,
    /**
     * 评论分数
     */
    val evaluateScore: Int?,
    /**
     * 订单状态
     */
    val orderStatus: String?,
    /**
     * 回评
     */
    val evaluateReply: EvaluateReply?
) {
    // Checks each property in declaration order and returns false at the first mismatch. The image
    // list is compared element by element through List equality. Nullable properties count as
    // equal when both sides are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvaluateListVo) return false

        if (evaluateContent != other.evaluateContent) return false
        if (evaluateStarStr != other.evaluateStarStr) return false
        if (evaluateImgList != other.evaluateImgList) return false
        if (evaluateTime != other.evaluateTime) return false
        if (evaluateUser != other.evaluateUser) return false
        if (jumpPackageDetailUrl != other.jumpPackageDetailUrl) return false
        if (orderSource != other.orderSource) return false
        if (orderSourceStr != other.orderSourceStr) return false
        if (packageId != other.packageId) return false
        if (tip != other.tip) return false
        if (transactionNumber != other.transactionNumber) return false
        if (transactionNumberStr != other.transactionNumberStr) return false
        if (evaluateScore != other.evaluateScore) return false
        if (orderStatus != other.orderStatus) return false
        if (evaluateReply != other.evaluateReply) return false

        return true
    }

    // Folds every property into the result as result = 31 * result + hash, with Int overflow
    // wrapping silently. For example, a running result of 2 and a next hash of 5 gives 67. Because
    // it uses the same properties as equals, equal instances always get equal hashes.
    override fun hashCode(): Int {
        var result = evaluateContent.hashCode()
        result = 31 * result + evaluateStarStr.hashCode()
        result = 31 * result + evaluateImgList.hashCode()
        result = 31 * result + evaluateTime.hashCode()
        result = 31 * result + evaluateUser.hashCode()
        result = 31 * result + jumpPackageDetailUrl.hashCode()
        result = 31 * result + orderSource.hashCode()
        // A null property contributes 0, so null and an empty hash both add nothing.
        result = 31 * result + (orderSourceStr?.hashCode() ?: 0)
        result = 31 * result + packageId.hashCode()
        result = 31 * result + (tip?.hashCode() ?: 0)
        // The Int is added as is, since an Int's hash is its own value.
        result = 31 * result + transactionNumber
        result = 31 * result + (transactionNumberStr?.hashCode() ?: 0)
        result = 31 * result + (evaluateScore?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (evaluateReply?.hashCode() ?: 0)
        return result
    }
}
