/*
 * Declares one Retrofit GET to an absolute settings URL, returning ABTestConfigVo wrapped in
 * NetworkCall.
 */
package app.config.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.apollo.vo.ABTestConfigVo
import retrofit2.http.GET

interface ABTestConfigApi {
    @GET("https://config.example/settings?keys=native-abtest-config-android")
    fun fetchConfig(): NetworkCall<ABTestConfigVo>
}
