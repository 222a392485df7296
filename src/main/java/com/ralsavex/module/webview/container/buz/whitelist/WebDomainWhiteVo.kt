/*
 * Holds domain whitelist data as nullable lists. The setters are private and the class never calls
 * them, so the values stay null unless reflection fills them.
 */
package com.ralsavex.module.webview.container.buz.whitelist

import androidx.annotation.Keep

@Keep
class WebDomainWhiteVo {

    var hosts: List<String>? = null
        private set

    var urlDomainWhiteList: List<String>? = null
        private set

    var urlDomainWhitePaths: List<String>? = null
        private set

    var urlAppendQueryParamsWhiteList: List<String>? = null
        private set

    var cookies: List<String>? = null
        private set

    var banCookies: List<String>? = null
        private set

    /**
     * Read only through canPassWhenCloudVerifyError, where null counts as not allowed.
     */
    var mixValidateErrorType: String? = null
        private set

    /**
     * 云端验证出错时是否可以放行
     * 仅当 [mixValidateErrorType] 为 "1" 时返回 true
     */
    fun canPassWhenCloudVerifyError(): Boolean {
        return "1" == mixValidateErrorType
    }
}
