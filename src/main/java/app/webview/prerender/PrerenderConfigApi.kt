/*
 * Retrofit interface, visible only inside this module, with one POST to
 * api/zzoffline/getprerenderconfig that returns PrerenderConfig wrapped in PrerenderResp.
 */
package app.webview.prerender

import com.ralsavex.module.webview.prerender.PrerenderConfig
import com.ralsavex.module.webview.prerender.PrerenderResp
import retrofit2.Call
import retrofit2.http.POST

internal interface PrerenderConfigApi {
    @POST("api/zzoffline/getprerenderconfig")
    fun fetchPrerenderConfig(): Call<PrerenderResp<PrerenderConfig>>
}
