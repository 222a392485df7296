/*
 * Declares the Retrofit call that posts scene, extra-parameter JSON, picture type and page URL as
 * form fields. It suspends until the share-poster response arrives.
 */
package poster.api

import com.ralsavex.base.poster.model.response.SharePosterResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PosterApi {
    @FormUrlEncoded
    @POST("/bellania/ptuserlogic/getshareposter")
    suspend fun fetchSharePoster(
            @Field("scene")
            scene: String?,
            @Field("extParamJson")
            extParamJson: String?,
            @Field("pictureType")
            pictureType: String?,
            @Field("pageUrl")
            pageUrl: String?
    ): SharePosterResponse?
}
