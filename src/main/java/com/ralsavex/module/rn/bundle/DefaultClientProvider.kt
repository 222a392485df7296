package com.ralsavex.module.rn.bundle

import app.base.module.net.client.OkHttpClientFactory
import okhttp3.OkHttpClient

/**
 * Supplies the OkHttpClient built by OkHttpClientFactory.
 */
object DefaultClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClientFactory.create()
}
