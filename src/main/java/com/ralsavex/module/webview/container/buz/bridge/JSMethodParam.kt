/*
 * Version 1 result: msg is stored as msg only, never as debugMsg.
 */
package com.ralsavex.module.webview.container.buz.bridge

import androidx.annotation.Keep

@Keep
class JSMethodParam(code: String, msg: String? = null, param: Map<String, Any?>? = null
) : IJSMethodParam(1, code, msg = msg, param = param)
