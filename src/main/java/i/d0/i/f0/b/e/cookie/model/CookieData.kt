/*
 * Contract for cookie records: a url plus attr and data maps.
 */
package i.d0.i.f0.b.e.cookie.model

interface CookieData {
    val url: String
    val attr: Map<String, String>
    val data: Map<String, String>
}
