package com.ralsavex.module.rn.bundle

import app.base.module.net.client.OkHttpClientFactory as HttpClientFactory
import okhttp3.OkHttpClient

/**
 * Supplies the OkHttpClient built by HttpClientFactory.
 */
object DefaultClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = HttpClientFactory.create()
}
