package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 邀请好友分享玩家信息
 */
@Keep
data class FirstShareRecycleSheetVo(
    /**
     * 是否弹出
     */
    val isFirst: Boolean,
    /**
     * 分享用户头像url
     */
    val shareHeadImgUrl: String,
    /**
     * 分享用户昵称
     */
    val shareNiceName: String
)
