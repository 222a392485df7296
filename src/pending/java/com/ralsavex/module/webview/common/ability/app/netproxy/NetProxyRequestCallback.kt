/*
 * Turns the result of a network request into the JS callback. Both paths build the callback params
 * through ability.createCallbackParams on the calling thread. They then complete the JS request on
 * the main thread from GlobalScope. The request's own code travels in those params.
 */
package com.ralsavex.module.webview.common.ability.app.netproxy

import jsbridge.ability.JsCallbackResponder
import app.request2.RequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 网络代理请求回调
 *
 * 请求结束后，在主线程进行接口 js 回调
 */
class NetProxyRequestCallback(
    private val ability: NetProxyAbility,
    private val req: JsCallbackResponder<NetProxyAbility.NetProxyParams>
) : RequestCallback {

    override fun onResponse(code: Int, message: String?, headers: Map<String, String>?, extra: String?) {
        val callbackParams = ability.createCallbackParams(code, message, headers, extra)
        GlobalScope.launch(Dispatchers.Main) {
            // The bridge call always reports code 0 here, even when the request's code shows
            // failure.
            req.completeWithParamMap(
                code = 0, msg = message,
                // 请求本身的 code 放在 callbackParams 中返回
                map = callbackParams
            )
        }
    }

    override fun onError(code: Int, message: String?) {
        val callbackParams = ability.createCallbackParams(code, message)
        GlobalScope.launch(Dispatchers.Main) {
            // The error is forwarded with the message and with params that hold the request's
            // code.
            req.notifyError(message, callbackParams)
        }
    }
}
