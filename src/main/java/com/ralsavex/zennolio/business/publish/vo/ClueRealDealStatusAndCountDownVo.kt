/*
 * Carries a deal countdown and the grab-order result, with a follow-up page and prompt text; every
 * field has a default, so it can be built with no arguments.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ClueRealDealStatusAndCountDownVo(
        var clueRealDealCountDown: Int = 0,//倒计时时间秒数
        var isGrabOrder: Boolean? = false,//是否抢单
        var jumpUrl: String? = "",//抢到后跳转的页面
        var toast: String? = ""//toast提示，再来晚了等
)
