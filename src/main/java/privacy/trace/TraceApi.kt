/*
 * Retrofit GET endpoint that carries trace content as the "content" query parameter.
 */
package privacy.trace

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TraceApi {
    @GET("/zz/v2/zzinfoshow/simplepost")
    fun trace(@Query("content") param: String): Call<Any>
}
