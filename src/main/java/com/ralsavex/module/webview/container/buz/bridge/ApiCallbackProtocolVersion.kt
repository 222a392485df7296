/*
 * A source-only annotation for callback protocol version values, plus a check for whether a param
 * uses a newer protocol.
 */
package com.ralsavex.module.webview.container.buz.bridge

/**
 * H5回调协议版本
 **/
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiCallbackProtocolVersion {
  companion object {
    const val VERSION_1 = 1
    const val VERSION_2 = 2

    fun isNewerProtocol(param: IJSMethodParam?): Boolean {
      // A null param yields false, and any version other than 1 (for example 2) counts as newer.
      param?.callbackProtocolVersion?.let {
        return it != VERSION_1
      }
      return false
    }
  }
}
