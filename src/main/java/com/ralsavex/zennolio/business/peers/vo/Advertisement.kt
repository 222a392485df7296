/*
 * Carries one user's display profile (avatar, badges, nickname, auth list) as a DataItem.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep
import app.callback.DataItem

/**
 * Only relationship is a var, so it alone can change after construction.
 */
@Keep
data class Advertisement(
    val accountAuth: List<AccountAuthInfo>?,//账号认证信息
    val headerUrl: String?,//头像
    val memberIconUrl: String?,//会员标识
    val nickName: String?,//昵称
    var relationship: Int?,
    val uid: String?,
    val memberAvatarFrameUrl: String?//会员头像框
) : DataItem
