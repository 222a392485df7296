/*
 * Declares two POST endpoints, a signature fetch with no body and a form-encoded app state update,
 * each returned as a NetworkCall.
 */
package app.login.api

import app.callback2.NetworkCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    @POST("/bellania/hero_message/getUserSignature")
    fun getUserSignature(): NetworkCall<String>

    @FormUrlEncoded
    @POST("/bellania/hero_message/setAppState")
    fun setAppState(
            @Field("state") state: Int
    ): NetworkCall<Boolean>
}
