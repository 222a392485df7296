package poster.api

import app.callback2.ZZCallHolder

/**
 * Holds the poster service, created through the app's Retrofit holder.
 */
object PosterApiHolder {

    @JvmStatic
    fun getPosterApi(): PosterApi = ZZCallHolder.create(PosterApi::class.java)
}
