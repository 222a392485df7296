/*
 * Carries calls both ways between React Native JavaScript and a native RNBridge. executeCmd passes
 * a command name and its params from JS to the RNBridge that the supplied lambda returns. It logs
 * any throwable instead of rethrowing it. invokeJs goes the other way: it collects code, msg and
 * param entries into a map and serializes that map to JSON. It then wraps the JSON with the
 * callback name and state code and emits it as a runJsCallback device event.
 */
package com.ralsavex.module.rn.turbomodules

import android.annotation.SuppressLint
import app.common.log.Logger2
import app.webview.download.JsonUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.JsonObject
import com.ralsavex.module.rn.bridge.RNBridge
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.IJSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState

class ZZBaseModule(
    val reactContext: ReactApplicationContext,
    var bridge: () -> RNBridge?
) : NativeZZBaseSpec(reactContext) {

    companion object {
        const val TAG = "ZZNativeBaseModule"
    }

    private fun sendEvent(eventName: String, params: String) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    @ReactMethod
    override fun executeCmd(interfaceName: String?, interfaceParams: String?) {
        try {
            // The bridge is looked up again on every call, so if the lambda returns null the
            // command is skipped without notice.
            bridge.invoke()?.onNativeMethodCall(interfaceName, interfaceParams)
        } catch (throwable: Throwable) {
            WebContainer.getProvider().logger.error("executeCmd error", throwable)
        }
    }

    @SuppressLint("RestrictedApi")
    fun invokeJs(
        invokeName: String?,
        invokeState: InterfaceCallbackState,
        invokeParam: IJSMethodParam?
    ) {
        if (invokeName == null) {
            Logger2.logWithLevel(30, "$TAG -> #invokeJsMethod# invokeName is null")
            return
        }

        val params = HashMap<String, Any?>()
        params["code"] = invokeParam?.code
        params["msg"] = invokeParam?.msg

        if (WebContainer.isInitialized) {
            params["debugMsg"] = invokeParam?.debugMsg
        }

        // Param entries are added last, so a param key named code, msg or debugMsg replaces the
        // value set above.
        invokeParam?.param?.let { params.putAll(it) }

        try {
            val paramsJson = JsonUtils.toJson(params)

            val jsonObject = JsonObject().apply {
                add("params", JsonObject().apply {
                    addProperty("callback", invokeName)
                    addProperty("state", invokeState.stateCode)
                    // Data holds paramsJson as a string property, so JS receives it as JSON text
                    // inside the payload, not as a nested object.
                    addProperty("data", paramsJson)
                })
            }

            val toJsonStr = jsonObject.toString()
            sendEvent("runJsCallback", toJsonStr)
            Logger2.log("$TAG -> #invokeJsMethod# $invokeName -> $paramsJson")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            WebContainer.getProvider().logger.error("invokeJsMethod error", throwable)
        }
    }
}
