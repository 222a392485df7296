/*
 * Pairs an im AccountManagerVo with a default one; either may be null.
 */
package com.ralsavex.zennolio.business.im.vo

import androidx.annotation.Keep

@Keep
data class AccountManagerConfigVo(
    /**
     * im相关内容
     */
    var im: AccountManagerVo? = null,
    /**
     * 默认的内容
     */
    var default: AccountManagerVo? = null,
)
