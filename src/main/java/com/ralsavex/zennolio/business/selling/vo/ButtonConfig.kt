/*
 * Declares the nullable texts, type and jump link, plus a non-null click flag, that concrete
 * subclasses must supply.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
sealed class ButtonConfig {

    // 按钮标题
    abstract val title: String?

    abstract val subTitle: String?

    // 按钮类型
    abstract val type: String?

    // 是否可点击
    abstract val canClick: Boolean

    abstract val toast: String?

    // 跳转链接
    abstract val jumpUrl: String?

    abstract val secondConfirmToast: String?

}
