/*
 * Fetches the prefetch configuration through Retrofit with Gson from a fixed base URL and hands
 * the parsed data back on the main thread. Each request it sends carries a User-Agent and a Cookie
 * header. The Retrofit instance is built once on first use and then shared. Each
 * loadPrefetchConfig call creates the API proxy again and enqueues one asynchronous request.
 */
package com.ralsavex.module.webview.prefetch

import app.log.Logger2
import app.prefetch.PrefetchConfigApi
import app.webview.download.AppVersionUtils
import app.webview.download.UserAgentUtils
import app.webview.ssl.OkHttpClientHolder
import com.ralsavex.module.webview.container.WebContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

internal object PrefetchRequest {

    /**
     * lazy(this) locks on this object while building, so concurrent first calls share one
     * instance.
     */
    private val retrofit by lazy(this) {
        val noCacheClient = OkHttpClientHolder.createBuilder()
            .addInterceptor {
                // The system http.agent property wins over the request's own User-Agent, and
                // sanitizeAscii then processes it; a null result becomes an empty header.
                val userAgent = UserAgentUtils.sanitizeAscii(
                    System.getProperty("http.agent")
                        ?: it.request().header("User-Agent"),
                )
                val channel = WebContainer.getChannel()
                val version = AppVersionUtils.getVersionName(null)
                // Channel "a" and version "2.0" give "t=a;v=2.0;". Calling header() replaces any
                // existing Cookie.
                val cookie = "t=$channel;v=$version;"
                it.proceed(
                    it.request()
                        .newBuilder()
                        .header("User-Agent", userAgent ?: "")
                        .header("Cookie", cookie)
                        .build(),
                )
            }
            .build()
        Retrofit.Builder()
            .baseUrl("https://h5offline.example/")
            .client(noCacheClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * load prefetch config from server
     */
    fun loadPrefetchConfig(onCompleted: (PrefetchConfig?) -> Unit) {
        val webApi = retrofit.create(PrefetchConfigApi::class.java)
        webApi.fetchPrefetchConfig().enqueue(object : Callback<ZZResp<PrefetchConfig>> {

            override fun onResponse(
                call: Call<ZZResp<PrefetchConfig>>,
                response: Response<ZZResp<PrefetchConfig>>,
            ) {
                val resp = response.body()
                // respCode 0 only decides what gets logged. respData is passed on in either case,
                // so a failed response with a body can still hand over a config.
                if (resp != null && resp.respCode == 0) {
                    Logger2.info("[WebPrefetch] load_prefetch_config_succeed")
                } else {
                    Logger2.info(
                        "[WebPrefetch] load_prefetch_config_failed",
                    )
                }
                // Moves off Retrofit's callback thread, so onCompleted always runs on
                // Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    onCompleted(resp?.respData)
                }
            }

            override fun onFailure(call: Call<ZZResp<PrefetchConfig>>, t: Throwable) {
                Logger2.error(
                    "[WebPrefetch] load_prefetch_config_failed",
                    t,
                )
                // Network or conversion failures reach the caller as a null config.
                GlobalScope.launch(Dispatchers.Main) {
                    onCompleted(null)
                }
            }
        })
    }
}
