package app.core.network.retrofit.client

import app.callback2.ZZCallHolder

/**
 * Hands out the app's Retrofit API services; they come from the app's own service factory, so
 * requests go to the same host and through the same client as every other API call.
 */
object RetrofitManager {

    @JvmStatic
    fun <T> obtainService(service: Class<T>): T = ZZCallHolder.create(service)
}
