/*
 * Holds an intercept flag and an optional list of per-url cookie-clear records.
 */
package i.d0.i.f0.b.e.cookie.model

class  CookieInterceptConfig (
    val intercept:Boolean,
    val urlClearCookieDataList:  List<UrlClearCookieData>? = null
)
