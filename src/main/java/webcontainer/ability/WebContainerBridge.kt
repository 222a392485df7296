/*
 * Base for abilities inside a WebContainerLayout: attach stores the container, and the getters
 * narrow the host to a specific interface.
 */
package webcontainer.ability

import app.webview.callback.DeprecatedWebHost
import app.webview.callback.WebHostCompat
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsContainer

/**
 * jsBridge统一基类
 */
open class WebContainerBridge : AbsAbility() {

    lateinit var webContainer: WebContainerLayout
        private set

    override fun attach(jsContainer: JsContainer) {
        // The cast throws ClassCastException for any other JsContainer, and the field is assigned
        // before super.attach runs.
        this.webContainer = jsContainer as WebContainerLayout
        super.attach(webContainer)
    }

    @Deprecated("use getWebViewContainerHost", replaceWith = ReplaceWith("getWebViewContainerHost()"))
    val host: DeprecatedWebHost?
        get() {
            val host = this.getJsContainerHost()
            // Any other host type, or no host, yields null.
            if (host is DeprecatedWebHost) {
                return host
            }
            return null
        }

    fun getWebViewContainerHost(): WebHostCompat? {
        val host = this.getJsContainerHost()
        // Throws only when WebContainer is initialized; otherwise a non-matching host falls
        // through, and as? returns null.
        if (WebContainer.isInitialized && host != null && host !is WebHostCompat) {
            throw ClassCastException("${host::class.java.name}需要实现WebViewContainerHost接口，如果正在实现WebContainerHost接口，请使用WebViewContainerHost代替它")
        }
        return host as? WebHostCompat
    }
}
