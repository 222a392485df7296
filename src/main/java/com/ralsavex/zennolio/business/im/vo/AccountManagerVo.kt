/*
 * Holds a jump URL and failure message, both empty by default.
 */
package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

@Keep
data class AccountManagerVo(
    var jumpUrl: String? = "",
    /**
     * 跳转失败时的提示内容
     */
    var jumpFailMessage: String? = ""
)
