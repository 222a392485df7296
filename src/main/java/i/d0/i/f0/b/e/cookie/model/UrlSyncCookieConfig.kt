/*
 * Wraps a non-null list of UrlSyncCookieData records.
 */
package i.d0.i.f0.b.e.cookie.model

class  UrlSyncCookieConfig(val  urlSyncCookieDataList : List<UrlSyncCookieData>)
