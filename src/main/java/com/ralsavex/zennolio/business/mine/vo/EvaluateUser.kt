package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * @param contactMobile 联系手机号
 * @param identity 身份
 * @param nickName 昵称
 * @param uid 用户id
 * @param userImage 头像
 * @param userName 用户名称
 * @param memberLevel 会员等级
 * @param identityDesc 身份标识
 * @param avatarFrame 头像框url
 * @param memberLevelPic 身份示意url
 */
@Keep
data class EvaluateUser (
    val address             :String,
    val contactMobile       :String,
    val identity            :Int,
    val nickName            :String,
    val outerNickname       :String,
    val registerMobile      :String,
    val uid                 :String,
    val userImage           :String,
    val userName            :String,
    val memberLevel         :Int,
    val identityDesc        :String?,
    val avatarFrame         :String?,
    val memberLevelPic      :String?
)
