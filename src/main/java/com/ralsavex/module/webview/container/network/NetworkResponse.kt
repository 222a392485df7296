/*
 * Holds a network reply: status code (-1 until set), optional error text and optional data.
 */
package com.ralsavex.module.webview.container.network

import androidx.annotation.Keep

@Keep
public class NetworkResponse<T> {

    /**
     * 状态码
     */
    public var respCode: Int = -1

    /**
     * 错误文案
     */
    public var errMsg: String? = null

    /**
     * 数据
     */
    public var respData: T? = null
}
