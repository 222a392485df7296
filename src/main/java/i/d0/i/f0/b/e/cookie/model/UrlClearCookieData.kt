/*
 * CookieData implementation whose url, data and attr come straight from its constructor.
 */
package i.d0.i.f0.b.e.cookie.model

class UrlClearCookieData(
    override val url: String,
    override val data: Map<String, String>,
    override  val attr: Map<String, String>
) : CookieData
