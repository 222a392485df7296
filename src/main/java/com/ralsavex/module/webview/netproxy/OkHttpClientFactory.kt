/*
 * Each call of this lambda returns the client held by OkHttpClientHolder.
 */
package com.ralsavex.module.webview.netproxy

import app.webview.ssl.OkHttpClientHolder

internal val OkHttpClientFactory = {
    OkHttpClientHolder.client
}
