package app.zz.router.core

import android.content.Context
import app.router2.RouteDispatcher
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * Entry to the app's router: a route built from its parts ([newRoute]) or from a route URL
 * ([fromUrl]), both dispatched through [RouteDispatcher].
 */
object Router {

    @JvmStatic
    fun newRoute(): Route = Route()

    @JvmStatic
    fun fromUrl(url: String?): RouteBus = RouteDispatcher.buildBusFromString(url)

    /**
     * A route named by trade line, page type and action, with its extras.
     */
    class Route {
        var tradeLine: String? = null
        var pageType: String? = null
        var action: String? = null

        private val bus: RouteBus = RouteDispatcher.newBus()

        fun putString(key: String, value: String?): Route {
            bus.putString(key, value)
            return this
        }

        fun navigate(context: Context) {
            bus.group = tradeLine
            bus.page = pageType
            bus.action = action
            bus.navigate(context)
        }
    }
}
