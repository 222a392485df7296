package app.network

import okhttp3.OkHttpClient

/**
 * The app's shared OkHttp client for plain HTTP calls outside Retrofit (e.g. the image upload's
 * multipart post): the client that [ZZNetworkManager.init] built, or null before the network
 * is initialised.
 */
object OkHttpClientFactory {

    @JvmStatic
    fun getClient(): OkHttpClient? {
        return ZZNetworkManager.getOkHttpClient()
    }
}
