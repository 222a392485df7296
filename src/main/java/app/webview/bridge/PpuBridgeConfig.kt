package app.webview.bridge

import app.web.urlparams.UrlAppenderRegistry
import webview.delegate.DefaultDelegateSet

/**
 * ppu-webview H5容器能力委托集合
 *
 */
class PpuBridgeConfig(ppu: String) : DefaultDelegateSet(
    toastDelegate = DebugLogReporter(),
    logDelegate = LogPrinter(),
    exceptionDelegate = ErrorReporter(),
    buryingPointDelegate = PageActionReporter(),
    webDelegate = WebViewUrlModifier(UrlAppenderRegistry()),
    cookieDelegate = CookieManagerImpl(),
    ppuDelegate = PpuInfoProvider(ppu),
    locationDelegate = DefaultLocationProvider(),
    routeDelegate = RouteNavigator(),
    headersProvider = ExtraHeaderProvider()
) {
}
