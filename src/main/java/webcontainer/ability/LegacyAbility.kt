/*
 * Deprecated base for old-protocol abilities that keeps the WebContainerLayout it runs in and adds
 * a helper to report a parameter error back to the page.
 */
package webcontainer.ability

import android.content.Context
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import jsbridge.ability.JsCallbackResponder

/**
 * 旧版协议JsBridge能力接口
 */
@Deprecated("use WebViewReq instead")
open class LegacyAbility<T : InvokeParam> constructor(
    /**
     * 协议版本号。(有版本号透传给Ability)
     */
    protocolVersion: String,
    /**
     * js接口名
     */
    interfaceName: String,
    /**
     * 命名空间
     */
    containerName: String,
    /**
     * 所在WebContainer
     */
    val webContainer: WebContainerLayout,

    data: T
) : JsCallbackResponder<T>(protocolVersion, interfaceName, containerName, webContainer, data) {

    /**
     * 所在WebContainer的context
     */
    val hostContext: Context get() = webContainer.context!!

    /**
     * 仅兼容老业务使用，新增业务禁止使用
     */
    @Deprecated("仅兼容老业务使用，新增业务禁止使用")
    fun callbackParamError() {
        // Reports PARAM_ERROR to the page through data.callback first, and only then passes the
        // same state to finishWithDefaults.
        val state = InterfaceCallbackState.PARAM_ERROR
        webContainer.invokeJs(data.callback, state)
        finishWithDefaults(state)
    }
}
