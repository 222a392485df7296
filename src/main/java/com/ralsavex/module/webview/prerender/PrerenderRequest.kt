/*
 * Fetches the prerender configuration from a fixed host and hands the result to a callback on the
 * main thread. A lazily built Retrofit instance uses an OkHttp client whose interceptor rewrites
 * the User-Agent and Cookie headers on every request. loadPrerenderConfig creates the API proxy,
 * enqueues the call, logs and traces the outcome, then posts the result. The callback gets the
 * config only when a body arrives with respCode 0, and null otherwise.
 */
package com.ralsavex.module.webview.prerender

import app.webview.download.AppVersionUtils
import app.webview.download.UserAgentUtils
import app.webview.prerender.PrerenderConfigApi
import app.webview.prerender.PrerenderTracker
import app.webview.ssl.OkHttpClientHolder
import com.ralsavex.module.webview.container.WebContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object PrerenderRequest {
    private const val HOST = "https://h5offline.example/"

    /**
     * lazy(this) synchronizes on the object, so concurrent first calls build a single client; it
     * is built on the first loadPrerenderConfig call.
     */
    private val retrofit by lazy(this) {
        Retrofit.Builder().apply {
            baseUrl(HOST)
            client(OkHttpClientHolder.createBuilder()
                    .addInterceptor { chain ->
                        var userAgent = System.getProperty("http.agent")
                        // Falls back to the request's own User-Agent header when the system
                        // property is absent.
                        if (userAgent == null) {
                            userAgent = chain.request().header("User-Agent")
                        }
                        val request = chain.request().newBuilder().apply {
                            // header() replaces any existing value, and an empty string is sent
                            // when sanitizeAscii yields null.
                            header("User-Agent", UserAgentUtils.sanitizeAscii(userAgent) ?: "")
                            // Any cookie already on the request is replaced by one built from the
                            // channel and version name, for example
                            // "t=<channel>;v=<versionName>;".
                            header(
                                "Cookie",
                                StringBuilder()
                                    .append("t=")
                                    .append(WebContainer.getChannel())
                                    .append(";v=")
                                    .append(AppVersionUtils.getVersionName(WebPrerender.application))
                                    .append(";")
                                    .toString()
                            )
                        }.build()
                        chain.proceed(request)
                    }
                    .build()).addConverterFactory(GsonConverterFactory.create())
        }.build()
    }

    fun loadPrerenderConfig(onCompleted: (PrerenderConfig?) -> Unit) {
        // A new API proxy is created on each call, and enqueue runs the request asynchronously.
        retrofit.create(app.webview.prerender.PrerenderConfigApi::class.java).fetchPrerenderConfig()
            .enqueue(object : Callback<PrerenderResp<PrerenderConfig>> {
                override fun onFailure(call: Call<PrerenderResp<PrerenderConfig>>, t: Throwable) {
                    PrerenderLogger.logError(
                        "WebPrerender",
                        "load_prerender_config_failed",
                        t
                    )
                    // The failure is traced with type "0", and the "error" entry is added only
                    // when the throwable has a message.
                    PrerenderTracker.trace(
                        "fetchConfigFailure",
                        mutableMapOf(
                            Pair(
                                "type",
                                0.toString()
                            )
                        ).apply {
                            if (t.message != null) {
                                put("error", t.message!!)
                            }
                        }
                    )
                    // The callback is always delivered on the main dispatcher, whatever thread the
                    // Retrofit callback ran on.
                    GlobalScope.launch(Dispatchers.Main) {
                        onCompleted(null)
                    }
                }

                override fun onResponse(
                    call: Call<PrerenderResp<PrerenderConfig>>,
                    response: Response<PrerenderResp<PrerenderConfig>>
                ) {
                    val prerenderResp = response.body()
                    // A nonzero respCode or a missing body is logged as an error, and the callback
                    // then gets null.
                    if (prerenderResp != null && prerenderResp.respCode == 0) {
                        PrerenderLogger.logDebug(
                            "WebPrerender",
                            "load_prerender_config_succeed"
                        )
                    } else {
                        PrerenderLogger.logError(
                            "WebPrerender",
                            "load_prerender_config_failed respCode=${prerenderResp?.respCode}"
                        )
                    }

                    GlobalScope.launch(Dispatchers.Main) {
                        // An unsuccessful HTTP status usually gives a null body, so it also yields
                        // null, as does a successful response whose respData is null.
                        onCompleted(if (prerenderResp?.respCode == 0) prerenderResp?.respData else null)
                    }
                }
            })
    }
}
