package shared.lib.route.core

import app.router2.RouteDispatcher

/**
 * Parses a link into the built router's bus ([com.ralsavex.zzrouter.vo.RouteBus]), ready to navigate.
 */
object RouteBus {

    @JvmStatic
    fun parse(url: String): com.ralsavex.zzrouter.vo.RouteBus = RouteDispatcher.buildBusFromString(url)
}
