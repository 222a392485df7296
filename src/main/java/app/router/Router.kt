package app.router

import app.router2.RouteDispatcher
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * Builds route buses for in-app jumps addressed by module, page and action (the
 * "core/modelSearch/jump" form) rather than by URL.
 */
object Router {

    /** A new empty bus with jump type "jump"; set module, page and action, then start it. */
    @JvmStatic
    fun create(): RouteBus = RouteDispatcher.newBus()
}

/**
 * The module part of a bus's route; it is the bus's group, the second segment of its URL.
 */
var RouteBus.module: String?
    get() = group
    set(value) {
        group = value
    }
