/*
 * Exposes executeCmd to page scripts under the name ralsavexMApplication and hands every call to
 * onNativeMethodCall, with the version-less form delegating to the three-argument one.
 */
package webcontainer.ability

import android.webkit.JavascriptInterface

class ExecuteCmdJsBridge : WebContainerBridgeBase() {

    // 未带协议版本号时按v1处理
    @JavascriptInterface
    fun executeCmd(interfaceName: String?, interfaceParam: String?) {
      executeCmd("v1",interfaceName, interfaceParam)
    }
    @JavascriptInterface
    fun executeCmd(protocolVersion: String?,interfaceName: String?, interfaceParam: String?) {
        onNativeMethodCall(protocolVersion,interfaceName, interfaceParam)
    }


    override val javascriptInterfaceName: String
        get() = "ralsavexMApplication"
}
