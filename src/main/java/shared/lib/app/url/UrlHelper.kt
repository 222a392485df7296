package shared.lib.app.url

import app.util2.RouteUrlBuilder

/**
 * Builds a jump link: the page url with the given parameters appended (the built
 * [RouteUrlBuilder] encodes them).
 */
object UrlHelper {

    @JvmStatic
    fun jump(url: String, params: Map<String, String?>?): String = RouteUrlBuilder.appendParams(url, params)
}
