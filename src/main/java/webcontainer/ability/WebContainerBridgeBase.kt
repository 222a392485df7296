/*
 * Webview flavour of AbsJsBridge: initBridge records the layout, and each generated request is a
 * PlainLegacyAbility bound to the same layout. initBridge must run before webContainerLayout is
 * read.
 */
package webcontainer.ability

import android.content.Context
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainer

/**
 * jsBridge统一基类
 */
abstract class WebContainerBridgeBase : AbsJsBridge() {

    /**
     * Stays unset if initBridge gets a container that is not a WebContainerLayout; reading it then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webContainerLayout: WebContainerLayout
        private set


    override fun <T : InvokeParam> generateJsReq(
        protocolVersion: String,
        interfaceName: String,
        containerName: String,
        jsContainer: JsContainer,
        interfaceParamWrapper: T
    ): JsCallbackResponder<T> {
        // The cast throws ClassCastException unless jsContainer is a WebContainerLayout.
        return PlainLegacyAbility(protocolVersion, interfaceName, containerName, jsContainer as WebContainerLayout, interfaceParamWrapper)
    }


    override fun getContainerName(): String {
        return "webview"
    }

    override fun initBridge(
        context: Context,
        jsContainer: JsContainer,
        jsBridges: List<AbsAbility>?,
        abilityMethodMap: Map<String, AbilityMethodWrapper>?
    ) {
        // The superclass setup runs before the layout is stored.
        super.initBridge(context, jsContainer, jsBridges, abilityMethodMap)
        if (jsContainer is WebContainerLayout) {
            webContainerLayout = jsContainer
        }
    }
}
