/*
 * Sets up a JS bridge whose container and JavaScript interface are both named kraken, producing a
 * plain JsCallbackResponder for each request.
 */
package webview.kraken

import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainer

class KrakenJsBridge : AbsJsBridge() {
    override fun getContainerName(): String = "kraken"

    override val javascriptInterfaceName: String
        get() = "kraken"


    /**
     * Nothing is checked or converted here; all five arguments go unchanged into the responder.
     */
    override fun <T : InvokeParam> generateJsReq(
        protocolVersion: String,
        interfaceName: String,
        containerName: String,
        jsContainer: JsContainer,
        interfaceParamWrapper: T
    ): JsCallbackResponder<T> {
        return JsCallbackResponder(protocolVersion, interfaceName, containerName, jsContainer, interfaceParamWrapper)
    }
}
