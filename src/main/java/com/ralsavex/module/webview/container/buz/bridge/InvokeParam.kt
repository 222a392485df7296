/*
 * Common input for H5-to-native calls; callback can be read from outside this class but not set.
 */
package com.ralsavex.module.webview.container.buz.bridge

import androidx.annotation.Keep

/**
 * H5和native交互协议的公共入参
 */
@Keep
open class InvokeParam {

  var callback: String? = null
    private set

  /**
   * Returns def only when t is null, so getOrDefault(null, 5) gives 5.
   */
  fun <T> getOrDefault(t: T?, def: T): T {
    if (t == null) {
      return def
    } else {
      return t
    }
  }

  @Deprecated(message = "请使用CallbackParam", replaceWith = ReplaceWith("CallbackParam"))
  open fun isCallbackInvalid(): Boolean {
    return callback.isNullOrEmpty()
  }
}
