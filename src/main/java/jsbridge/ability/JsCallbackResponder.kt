/*
 * Sends the result of a native bridge call back to the page's JS callback and records that result.
 * Every completion path first checks the protocol version. For V2, the code is wrapped in
 * ReservedCode inside a JSMethodParamV2 and sent with the FINISHED state. For other versions, a
 * JSMethodParam with a string code is sent and SUCCESS is reported. Int-code and String-code
 * overloads hand off to each other by version, and vararg overloads turn key-value pairs into a
 * map first; the many short aliases near the end only delegate to these paths.
 */
package jsbridge.ability

import android.os.SystemClock

import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.IJSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.JSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.JSMethodParamV2
import com.ralsavex.module.webview.container.buz.bridge.protocol.ProtocolVersion
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import app.webview.download.ErrorDialogUtils
import app.webview.download.JsonUtils
import webcontainer.ability.BridgeCode.ReservedCode
import app.log.Logger2
import java.util.HashMap

/**
 * Js调用Native时通过回调给Js侧返回结果，并上报回调结果。
 */
open class JsCallbackResponder<T : InvokeParam>(

    private val protocolVersion: String,

    private val interfaceName: String,

    private val containerName: String,

    internal val jsContainer: JsContainer,

    /**
     * 调用参数，目前仅使用了其callback
     */
    val data: T,
) {
    /**
     * Captured once at construction, so every later reportResult measures from creation of the
     * responder, not from the call that completes it.
     */
    val startNanos = SystemClock.elapsedRealtimeNanos()
    /**
     * 执行成功，不包含附加参数
     */
    fun complete() {
        // No payload is logged here because the plain success callback carries none.
        logRequest(null)
        // V2 expects an explicit FINISHED state with a null payload, while the legacy one-argument
        // invokeJs sends only the callback and is recorded as SUCCESS.
        if (ProtocolVersion.isV2(protocolVersion)) {
            jsContainer.invokeJs(
                data.callback,
                InterfaceCallbackState.FINISHED,
                null
            )
            reportResult(InterfaceCallbackState.FINISHED)
        } else {
            jsContainer.invokeJs(data.callback)
            reportResult(InterfaceCallbackState.SUCCESS)
        }
    }

    /**
     * 回调参数只包含code
     */
    fun complete(code: Int) {
        complete(code, null)
    }

    /**
     * 回调参数只包含code和[debugMsg]
     */
    fun complete(code: Int, debugMsg: String?) {
        complete(code, debugMsg, null)
    }

    /**
     * @param code     返回码，api协议约定值
     * @param debugMsg 提示信息
     * @param param    其他参数，可以为空
     */
    fun complete(
        code: Int,
        debugMsg: String?,
        param: Map<String, Any?>?,
    ) {
        // This checks the same version as completeWithStringParamMap, but in the opposite sense,
        // so the two overloads hand a call to each other at most once and never loop.
        if (ProtocolVersion.isV2(protocolVersion)) {
            val jsMethodParam = JSMethodParamV2(
                ReservedCode(code),
                debugMsg,
                param
            )
            logRequest(jsMethodParam)
            jsContainer.invokeJs(
                data.callback,
                InterfaceCallbackState.FINISHED,
                jsMethodParam
            )
            reportResult(InterfaceCallbackState.FINISHED, jsMethodParam)
        } else {
            // The Int code is sent as its decimal text, so for example 404 becomes "404" on the
            // legacy wire format.
            completeWithStringParamMap(code.toString(), debugMsg, param)
        }
    }

    /**
     * @param code     返回码
     */
    @Deprecated(
        "use complete(code: Int)",
        ReplaceWith("complete(code: Int)")
    )
    /**
     * Delegates to completeWithStringMessage with a null debugMsg, and that method passes a null
     * param.
     */
    fun completeWithStringCode(code: String) = completeWithStringMessage(code, null)

    /**
     * @param code 返回码，约定值
     * @param debugMsg 提示信息
     */
    @Deprecated(
        "use complete(code: Int, debugMsg: String?)",
        ReplaceWith("complete(code: Int, debugMsg: String?)")
    )
    fun completeWithStringMessage(code: String, debugMsg: String?) =
        completeWithStringParamMap(code, debugMsg, null)

    /**
     * @param code  返回码，约定值
     * @param debugMsg 提示信息
     * @param param    其他参数，可以为空
     */
    @Deprecated(
        "use complete(code: Int, debugMsg: String?, param: Map<String, Any?>?)",
        ReplaceWith("complete(code: Int, debugMsg: String?, param: Map<String, Any?>?)")
    )
    fun completeWithStringParamMap(
        code: String, debugMsg: String?, param: Map<String, Any?>?
    ) {
        // Every version other than V2 takes the legacy path here; V2 is routed to the Int
        // overload.
        if (!ProtocolVersion.isV2(protocolVersion)) {
            // Legacy payloads keep the code as the caller's raw string, with no numeric parsing.
            val jsMethodParam =
                JSMethodParam(
                    code, debugMsg, param
                )
            logRequest(jsMethodParam)
            jsContainer.invokeJs(
                data.callback,
                jsMethodParam
            )
            reportResult(InterfaceCallbackState.SUCCESS, jsMethodParam)
        } else {
            // A V2 container needs an Int code, so a non-numeric string falls back to 0: "-1"
            // becomes -1, but "abc" becomes 0.
            complete(code.toIntOrNull() ?: 0, debugMsg, param)
        }
    }

    /**
     * 传入参数使用`key-value`对的形式。
     *
     * @param code     返回码，api协议约定值
     * @param debugMsg 提示信息
     * @param params   其他参数，可以为空，必须以成对的形式传递，如`("a", 1, "b", 2)`
     */
    fun complete(code: Int, debugMsg: String?, vararg params: Any?) {
        // With an odd count, every extra value is dropped rather than just the unpaired one: ("a",
        // 1, "b") completes with only the code and debugMsg.
        if (!validateParamPairs(*params)) {
            complete(code, debugMsg)
            return
        }

        complete(code, debugMsg, toParamMap(*params))
    }

    /**
     * 传入参数使用`key-value`对的形式。
     *
     * @param params     参数，必须以成对的形式传递，如`("a", 1, "b", 2)`
     * @param code     返回码，约定值
     * @param debugMsg 提示信息
     */
    @Deprecated(
        "use complete(code: Int, debugMsg: String?, vararg params: Any?)",
        ReplaceWith("complete(code: Int, debugMsg: String?, vararg params: Any?)")
    )
    fun completeWithStringVarargs(
        code: String, debugMsg: String?, vararg params: Any?
    ) {
        // This uses the same rule as the Int vararg overload: an unpaired list falls back to a
        // callback with only the code and message.
        if (!validateParamPairs(*params)) {
            completeWithStringMessage(code, debugMsg)
            return
        }

        completeWithStringParamMap(code, debugMsg, toParamMap(*params))
    }

    private fun toParamMap(vararg params: Any?): HashMap<String, Any?> {
        val resultMap = HashMap<String, Any?>()
        // Callers validate the pairs first, so i + 1 is always in bounds. Each key must be a
        // String or the cast throws ClassCastException. A repeated key keeps its last value: ("a",
        // 1, "a", 2) gives {a=2}.
        for (i in params.indices step 2) {
            val key = params[i] as String
            resultMap[key] = params[i + 1]
        }
        return resultMap
    }

    /**
     * 参数个数为奇数时返回false，开启时弹出错误提示
     */
    private fun validateParamPairs(vararg params: Any?): Boolean {
        // The inner return leaves validateParamPairs itself, not just the run block, so true is
        // reached only for an even count, including zero.
        return run {
            if (params.size % 2 != 0) {
                // The result is false either way; initialization only decides whether the error
                // dialog is shown.
                return if (WebContainer.initialized) {
                    val throwable = IllegalArgumentException("参数不是成对的")
                    // The host activity is read through a safe call, so the dialog helper may
                    // receive null when no host is attached.
                    ErrorDialogUtils.showErrorDialog(
                        jsContainer.jsContainerHost?.hostActivity,
                        throwable.message ?: throwable.toString(),
                        throwable
                    )
                    false
                } else {
                    false
                }
            }
            true
        }
    }

    /**
     * Only publicParamsToMap is serialized, so anything outside the public params is kept out of
     * the request log.
     */
    private fun logRequest(param: IJSMethodParam?) {
        if (WebContainer.initialized) {
            Logger2.info(
                "WV-JsReq -> #complete# $interfaceName ${JsonUtils.toJson(param?.publicParamsToMap())}"
            )
        }
    }

    /**
     * This is public, so it can also be called without sending a JS callback, as
     * finishWithDefaults does. The code entry is added only when a param with a non-null code is
     * given.
     */
    fun reportResult(state: InterfaceCallbackState, param: IJSMethodParam? = null) {
        val map = HashMap<String, String?>()
        map["state"] = state.stateCode
        map["url"] = jsContainer.url
        map["method"] = interfaceName
        map["container"] = containerName
        param?.code?.let { map["code"] = it }
        // The analytics event is sent even before WebContainer is initialized; only the JS invoke
        // log below depends on initialization.
        WebContainer.webProvider.logger.logEvent("ZHUANZHUANM", "nativeMethodResult", map)

        if (WebContainer.initialized) {
            // Pairs the callback with its elapsed time since startNanos and the serialized public
            // params, or null when there is no payload.
            JSInvokeLogMonitor.addJsLog(
                jsContainer,
                startNanos,
                data.callback,
                state.stateCode,
                param?.let { JsonUtils.toJson(it.publicParamsToMap()) }
            )
        }
    }

    /*
     * The abilities call the methods above under these names as well.
     */
    val param: T get() = data

    /**
     * These Int-code and no-code aliases follow the same version routing as the complete overloads
     * they call.
     */
    fun complete2() = complete()
    fun respondSuccess() = complete()
    fun callbackSuccess() = complete()
    fun completeWithCode(code: Int) = complete(code)
    fun completeWithMessage(code: Int, debugMsg: String?) = complete(code, debugMsg)
    fun completeWithParamMap(code: Int, debugMsg: String?, param: Map<String, Any?>?) =
        complete(code, debugMsg, param)
    fun completeWithVarargs(code: Int, debugMsg: String?, vararg params: Any?) =
        complete(code, debugMsg, *params)

    /**
     * These String-code aliases go through the deprecated string paths, so V2 containers still get
     * the toIntOrNull-or-0 conversion.
     */
    fun respond(code: String, debugMsg: String?) = completeWithStringMessage(code, debugMsg)
    fun callback(code: String, debugMsg: String?, param: Map<String, Any?>?) =
        completeWithStringParamMap(code, debugMsg, param)
    fun callback(code: String, debugMsg: String?, vararg params: Any?) =
        completeWithStringVarargs(code, debugMsg, *params)
    fun respondWithData(code: String, debugMsg: String?, vararg params: Any?) =
        completeWithStringVarargs(code, debugMsg, *params)
    fun completeWithInstallState(code: String, debugMsg: String?, vararg params: Any?) =
        completeWithStringVarargs(code, debugMsg, *params)
    fun completeSuccessArgs(code: String, debugMsg: String?, vararg params: Any?) =
        completeWithStringVarargs(code, debugMsg, *params)

    /**
     * This only reports the given state and never invokes the JS callback.
     */
    fun finishWithDefaults(state: InterfaceCallbackState) = reportResult(state)

    fun callbackFailed(code: Int, debugMsg: String?) = complete(code, debugMsg)
    fun callbackFail(code: String) = completeWithStringCode(code)
    fun callbackWithCode(code: String) = completeWithStringCode(code)
    fun callbackWithMsg(code: String, debugMsg: String?) = completeWithStringMessage(code, debugMsg)
    fun callbackWithData(code: String, debugMsg: String?, param: Map<String, Any?>?) =
        completeWithStringParamMap(code, debugMsg, param)
    /**
     * The Int code type separates this overload from the String/map callbackWithData above it.
     */
    fun callbackWithData(code: Int, debugMsg: String?, vararg params: Any?) = complete(code, debugMsg, *params)
    fun callbackWithIntCode(code: Int, debugMsg: String?, vararg params: Any?) = complete(code, debugMsg, *params)

    /**
     * 失败回调，同[complete]的code与提示信息
     */
    fun fail(errorCode: Int, errorMsg: String?) = complete(errorCode, errorMsg)
}
