/*
 * Declares a Retrofit POST that sends tabType as a form field and returns the module's
 * advertisement group configuration.
 */
package ad.exposure.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdConfigApi {
    /**
     * Retrofit requires FormUrlEncoded for Field parameters.
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getConfigDataForModule")
    fun fetchModuleConfig(@Field("tabType") tabType: Int): NetworkCall<AdvertisementGroupVo>
}
