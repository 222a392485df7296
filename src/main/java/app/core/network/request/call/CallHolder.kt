package app.core.network.request.call

import app.callback2.ZZCallHolder

/**
 * Hands out the Retrofit service of an API interface, made by ZZCallHolder's factory.
 */
object CallHolder {

    @JvmStatic
    fun <T> get(apiClass: Class<T>): T = ZZCallHolder.create(apiClass)
}
