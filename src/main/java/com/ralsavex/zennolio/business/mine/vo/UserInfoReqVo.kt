/*
 * Request body carrying the single non-null uid whose user information is asked for.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

/**
 * 用户信息请求参数
 */
@Keep
data class UserInfoReqVo(

    /**
     * 用户uid
     */
    val homemakerUid: String
) {
    companion object {

        /**
         * Static hook, null by default.
         */
        @Keep
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
