/*
 * Builds a route bus from the URI, adds each query pair as a string, then jumps from the context;
 * null queries add nothing.
 */
package app.webview.bridge

import android.content.Context
import app.router2.RouteDispatcher
import webview.delegate.RouteHandler

/**
 * 路由页面跳转委托
 *
 */
class RouteNavigator : RouteHandler {
    override fun openRoute(context: Context, uri: String, queries: Map<String, String>?) {
        val bus = RouteDispatcher.buildBusFromString(uri)
        for ((k, v) in queries.orEmpty()) {
            bus.putString(k, v)
        }
        bus.jumpFromContext(context)
    }
}
