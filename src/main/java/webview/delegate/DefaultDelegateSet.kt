/*
 * Bundles the delegates a web container needs into a WebDelegateConfig, passing each one through
 * to the base and adding a route handler, while requiring the cookie delegate to be a
 * CookieProvider.
 */
package webview.delegate

import app.webview.delegate.BuryingPointDelegate
import app.webview.delegate.CookieDelegate
import app.webview.delegate.ExceptionDelegate
import app.webview.delegate.HeadersProvider
import app.webview.delegate.LocationDelegate
import app.webview.delegate.LogDelegate
import app.webview.delegate.PpuDelegate
import app.webview.delegate.ToastDelegate
import app.webview.delegate.WebDelegate
import app.webview.delegate.WebDelegateConfig

/**
 * JvmOverloads gives Java callers a second constructor without headersProvider, which then
 * defaults to null; routeDelegate is exposed as a plain field.
 */
open class DefaultDelegateSet @JvmOverloads constructor(
    toastDelegate: ToastDelegate,
    logDelegate: LogDelegate,
    exceptionDelegate: ExceptionDelegate,
    buryingPointDelegate: BuryingPointDelegate,
    webDelegate: WebDelegate,
    override val cookieDelegate: CookieProvider,
    ppuDelegate: PpuDelegate,
    locationDelegate: LocationDelegate,
    @JvmField val routeDelegate: RouteHandler,
    headersProvider: HeadersProvider? = null
) : WebDelegateConfig(
    toastDelegate,
    logDelegate,
    exceptionDelegate,
    buryingPointDelegate,
    webDelegate,
    cookieDelegate,
    ppuDelegate,
    locationDelegate,
    headersProvider
) {
    // cookieDelegate overrides the base property with the field given to the constructor, so the base
    // config never swaps in another cookie delegate.
}
