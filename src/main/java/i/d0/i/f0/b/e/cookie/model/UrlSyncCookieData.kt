/*
 * CookieData implementation whose url, data and attr come from its constructor.
 */
package i.d0.i.f0.b.e.cookie.model

class  UrlSyncCookieData(override val  url:String, override   val  data:Map<String,String>,override  val  attr:Map<String,String>) : CookieData
