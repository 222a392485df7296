/*
 * Fetches the bundle config with a POST to a fixed URL, unwraps the NetworkResponse envelope with
 * Gson and returns its respData.
 */
package com.ralsavex.module.rn.bundle

import app.base.module.net.client.OkHttpClientFactory
import app.rn.container.config.BundleConfigLoader
import app.rn.support.RnLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class HttpBundleConfigSource : BundleConfigLoader {
    private val client: OkHttpClient by lazy {
        OkHttpClientFactory.createOkHttpClient()
    }

    private val logger = RnLogger("HttpBundleConfigSource")

    private val configUrl =
        "https://h5offline.example/api/reactnative/getRNBundleConfig"

    /**
     * The call is synchronous; a non-2xx code or missing body throws, and any failure is logged
     * and then rethrown, so callers get either data or an exception.
     */
    override suspend fun loadBundleConfig(bundle: String): BundleConfigRespData? {
        try {
            val request = Request.Builder().url(configUrl)
                .post(RequestBody.create(null, ""))
                .build()
            // use closes the response and its body on every exit, including the early return and
            // the throws.
            client.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    throw Exception("Request failed: ${it.code()}")
                }

                val body = it.body()?.string() ?: throw Exception("Empty response body")

                logger.debug("fetchConfig body: $body")

                // 解析 JSON
                val gson = Gson()
                // 使用 TypeToken 确保正确解析泛型
                val type = object : TypeToken<NetworkResponse<BundleConfigRespData>>() {}.type
                // The TypeToken keeps the generic argument, so respData is parsed as
                // BundleConfigRespData rather than a generic map.
                val result: NetworkResponse<BundleConfigRespData> =
                    gson.fromJson(body, type)

                return result.respData
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logger.warn("fetchConfigFailed error: ${e.message}")
            throw e
        }
    }
}
