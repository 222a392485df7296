/*
 * Fixed string status codes for native-JS callbacks; for example, PARAM_ERROR carries "-2" as its
 * stateCode.
 */
package com.ralsavex.module.webview.container.buz.bridge

/**
 * @Description 约定H5回调的状态码
 **/
enum class InterfaceCallbackState private constructor(val stateCode: String) {
  // ****************** 原生JS交互协议 ******************//
  SUCCESS("0"),
  NOT_FOUND("-1"),
  PARAM_ERROR("-2"),
  PERMISSION_DENIED("-3"),
  FINISHED("200"),
  API_FOUND("201"),
  API_NOT_FOUND("404");
}
