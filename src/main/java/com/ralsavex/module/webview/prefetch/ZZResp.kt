/*
 * Carries a network result's response code, error message and typed payload, with toString
 * printing all three.
 */
package com.ralsavex.module.webview.prefetch

import androidx.annotation.Keep

/**
 * 网络结果
 */
@Keep
class ZZResp<T> {
    /**
     * 错误码
     */
    var respCode = 0
    /**
     * 错误信息
     */
    var errMsg: String? = null
    /**
     * 请求结果
     */
    var respData: T? = null

    override fun toString(): String {
        return "respCode=$respCode, errMsg=$errMsg, respData=$respData"
    }
}
