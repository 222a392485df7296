/*
 * Immutable user display record where every field is nullable, so callers must handle any missing
 * avatar, frame, level, status or uid.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

/**
 * 用户的基础信息
 */
@Keep
data class UserInfo(

    /**
     * 头像地址
     */
    val headImgUrl: String?,

    /**
     * 头像框地址
     */
    val memberAvatarFrameUrl: String?,

    /**
     * 等级图标地址
     */
    val memberIconUrl: String?,

    /**
     * 等级
     */
    val memberLevel: String?,

    /**
     * 昵称
     */
    val nickName: String?,

    /**
     * 在线状态
     */
    val onlineStatus: Int?,

    /**
     * 用户uid
     */
    val uid: String?
) {
    companion object {

        /**
         * JvmStatic exposes this as a static field of UserInfo for Java callers; it stays null
         * until assigned.
         */
        @Keep
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
