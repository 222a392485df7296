/*
 * Base result for H5 callbacks holding a status code, messages, extra entries and a protocol
 * version, which each subclass fixes.
 */
package com.ralsavex.module.webview.container.buz.bridge

import androidx.annotation.Keep
import com.ralsavex.module.webview.container.WebContainer

@Keep
abstract class IJSMethodParam(
  @ApiCallbackProtocolVersion
  internal val callbackProtocolVersion: Int,
  val code: String,
  val debugMsg: String? = null,
  val msg: String? = null,
  val param: Map<String, Any?>? = null
) {

  internal fun publicParamsToMap(): Map<String, Any?> {
    val paramMap = hashMapOf<String, Any?>()
    paramMap["code"] = code
    paramMap["msg"] = msg
    // debugMsg is added only once WebContainer is initialized.
    if (WebContainer.isInitialized) {
      paramMap["debugMsg"] = debugMsg
    }
    // These entries are added last, so a code or msg key in them overrides the defaults.
    param?.let {
      paramMap.putAll(it)
    }
    return paramMap
  }
}
