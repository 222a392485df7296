package app.router.log

/**
 * A page of the app's router, named by its group and page; [webRoute] is its "jump" route, whose
 * path ("group/page/jump") the router's jump urls carry after "scheme://jump/".
 */
open class LogLevels(@JvmField val group: String, @JvmField val page: String) {

    val webRoute: Route
        get() = Route(group, page, "jump")

    class Route(val group: String, val page: String, val action: String) {
        val path: String
            get() = "$group/$page/$action"
    }
}
