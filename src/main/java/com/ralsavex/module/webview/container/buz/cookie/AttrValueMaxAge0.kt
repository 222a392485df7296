/*
 * Callable that maps a cookie attribute's key and value to the value to write, matching the key
 * exactly and case-sensitively.
 */
package com.ralsavex.module.webview.container.buz.cookie

/**
 * 如果是 "Max-Age" 属性，统一用属性值 0 覆写 cookie
 */
object AttrValueMaxAge0 : (String, String) -> String? {
    override fun invoke(key: String, value: String): String? = if (
        key == "Max-Age"
    ) {
        "0"
    } else value
}
