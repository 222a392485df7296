package app.webview.bridge

import app.web.urlparams.UrlAppenderRegistry
import app.web.util.FragmentViewModelHelper
import app.webview.callback.DeprecatedWebHost
import app.webview.delegate.WebDelegate

/**
 * The url hand-over of the ppu-webview container (PpuBridgeConfig): each appender of the registry in
 * turn adds its parameter to the url a page loads, read from the view models of the page's fragment.
 */
class WebViewUrlModifier(private val registry: UrlAppenderRegistry) : WebDelegate {

    override fun handleUrl(host: DeprecatedWebHost, url: String): String {
        // Without the page's fragment (or its view models) the url goes on as it is.
        val fragment = host.getHostFragment() ?: return url
        val provider = FragmentViewModelHelper.getViewModelProvider(fragment) ?: return url
        var result = url
        for (appender in registry.appenders) {
            result = appender.appendParamForFragment(fragment, result, provider)
        }
        return result
    }

    // Nothing in the app opens a url through the container's delegate.
    override fun openUrl(url: String) {
    }
}
