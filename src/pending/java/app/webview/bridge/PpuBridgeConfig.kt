package app.webview.bridge

import app.web.urlparams.UrlAppenderRegistry
import webview.delegate.DefaultDelegateSet

/**
 * ppu-webview H5容器能力委托集合
 *
 */
class PpuBridgeConfig(ppu: String) : DefaultDelegateSet(
    ToastDelegate = DebugLogReporter(),
    LogDelegate = LogPrinter(),
    ExceptionDelegate = ErrorReporter(),
    BuryingPointDelegate = PageActionReporter(),
    WebUrlDelegate = WebViewUrlModifier(UrlAppenderRegistry()),
    CookieProvider = CookieManagerImpl(),
    PpuDelegate = PpuInfoProvider(ppu),
    LocationDelegate = DefaultLocationProvider(),
    RouteHandler = RouteNavigator(),
    HeadersProvider = ExtraHeaderProvider()
) {
}
