/*
 * Retrofit interface with one POST to api/zzoffline/getprefetchconfig that returns PrefetchConfig
 * wrapped in ZZResp.
 */
package app.prefetch

import com.ralsavex.module.webview.prefetch.PrefetchConfig
import com.ralsavex.module.webview.prefetch.ZZResp
import retrofit2.Call
import retrofit2.http.POST

interface PrefetchConfigApi {

    @POST("api/zzoffline/getprefetchconfig")
    fun fetchPrefetchConfig(): Call<ZZResp<PrefetchConfig>>
}
