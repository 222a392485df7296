/*
 * Serializable holder for a user's avatar URL, member level, operations label, membership status
 * and server time. The level and currentStatus properties expose the two nullable codes as
 * non-null strings. equals, hashCode and toString are written out over all six constructor fields,
 * so two instances with the same values compare equal and hash alike.
 */
package com.ralsavex.zennolio.common.helper.vo

import java.io.Serializable

/**
 * 头像和英雄会等级、操作运营标签缓存
 */
data class FaceUrlCacheBeanVo(
    //是否自己（1-是，0-否）
    var isSelf: Boolean = true,
    //用户真实头像,如果返回为null,需要使用账号默认头像(同现在的公用头像逻辑)
    var faceUrl: String? = null,
    //! 会员等级，1-银卡；2-金卡（前端根据这个取 头像外框）
    var vipLevel: String? = null,
    //! 用户标签（前端根据运营需求 来取）
    //1-新人，2-活跃买手，3-限时频买手
    var operationsLabel: String? = null,
    // 1:return '会员进行中';2:return '复购倒计时进行中';3:return '重购倒计时中';4:return '开通会员';5:return '重购期已过';
    // 0无逻辑 6:'未开始（新人7天免费体验未开启）7:新人体验期中,8体验期华南，9体验期剩余已开通
    var memberStatus: String? = null,
    // 后端返回的时间
    var currentTime: Long? = null
) : Serializable {

    /**
     * A null memberStatus reads as "".
     */
    val currentStatus: String
        get() = memberStatus ?: ""

    /**
     * A null vipLevel gives "", which HeroConfigDataStorageHelper.getAvatarFrameUrl turns into an
     * empty URL.
     */
    val level: String
        get() = vipLevel ?: ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type is never equal.
        if (other !is FaceUrlCacheBeanVo) return false

        if (isSelf != other.isSelf) return false
        if (faceUrl != other.faceUrl) return false
        if (vipLevel != other.vipLevel) return false
        if (operationsLabel != other.operationsLabel) return false
        if (memberStatus != other.memberStatus) return false
        return currentTime == other.currentTime
    }

    override fun hashCode(): Int {
        // With all defaults (isSelf true, the rest null), this starts at 1 and multiplies by 31
        // five times to reach 28629151.
        var result = if (isSelf) 1 else 0
        result = 31 * result + (faceUrl?.hashCode() ?: 0)
        result = 31 * result + (vipLevel?.hashCode() ?: 0)
        result = 31 * result + (operationsLabel?.hashCode() ?: 0)
        result = 31 * result + (memberStatus?.hashCode() ?: 0)
        return 31 * result + (currentTime?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "FaceUrlCacheBeanVo(isSelf=$isSelf, faceUrl=$faceUrl, vipLevel=$vipLevel, operationsLabel=$operationsLabel, memberStatus=$memberStatus, currentTime=$currentTime)"
    }
}
