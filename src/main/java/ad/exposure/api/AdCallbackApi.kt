/*
 * Declares a Retrofit POST that sends a string map as the request body and returns a string
 * result.
 */
package ad.exposure.api

import app.callback2.NetworkCall
import retrofit2.http.Body
import retrofit2.http.POST

interface AdCallbackApi {
    @POST("/api/hero_user/callbackv2")
    fun postCallback(@Body params: Map<String, String>): NetworkCall<String>
}
