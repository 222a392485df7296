/*
 * Runs the bridge that the RN side uses to call native abilities, named "rn" as both container and
 * JavaScript interface. Requests are wrapped in a plain JsCallbackResponder, and
 * onNativeMethodCall logs the call, tracks it against the container's url and hands it to
 * invokeNativeMethod with protocol "v2".
 */
package com.ralsavex.module.rn.bridge

import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainer
import kotlinx.coroutines.launch

/**
 * 用于rn + 原生 场景下，rn与 原生容器通信
 */
class RNBridge : AbsJsBridge() {

    /**
     * All arguments go to JsCallbackResponder unchanged, and the parameter type T is carried
     * through to the responder.
     */
    override fun <T : InvokeParam> generateJsReq(protocolVersion: String, interfaceName: String, containerName: String, jsContainer: JsContainer, interfaceParamWrapper: T): JsCallbackResponder<T> {
        return JsCallbackResponder(protocolVersion, interfaceName, containerName, jsContainer, interfaceParamWrapper)
    }

    override fun getContainerName(): String = "rn"

    fun onNativeMethodCall(interfaceName: String?, interfaceParam: String?) {
        // The work runs inside a launched coroutine, so this method can return before the native
        // method is invoked.
        launch {
            WebContainer.webProvider.logger.info(TAG, "#onNativeMethodCall# interfaceName:$interfaceName interfaceParam:$interfaceParam")
            // If the container has no url, the call is logged but neither tracked nor invoked.
            val url = jsContainer.url ?: return@launch
            WebContainer.webProvider.tracker.track("ZHUANZHUANM", "nativeMethodCalled", mapOf("url" to url, "method" to interfaceName))
            // The protocol version is always "v2" here, whatever the caller used.
            invokeNativeMethod("v2", interfaceName, interfaceParam, url)
        }
    }

    override val javascriptInterfaceName: String = "rn"

    private companion object {
        private const val TAG = "RNBridge"
    }
}
