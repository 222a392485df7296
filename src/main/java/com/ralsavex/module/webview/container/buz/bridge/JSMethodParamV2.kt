/*
 * Version 2 result: the numeric BridgeCode code becomes a string, and msg is also copied into
 * debugMsg.
 */
package com.ralsavex.module.webview.container.buz.bridge

import androidx.annotation.Keep
import webcontainer.ability.BridgeCode

@Keep
class JSMethodParamV2(
  code: BridgeCode, msg: String? = null, param: Map<String, Any?>? = null
) : IJSMethodParam(2, code.code.toString(), debugMsg = msg, msg = msg, param = param)
