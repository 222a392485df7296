/*
 * Declares a bodyless Retrofit POST whose relative path resolves against the base URL, returning
 * AppGlobalConfigVo.
 */
package app.config.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.apollo.vo.AppGlobalConfigVo
import retrofit2.http.POST

interface AppGlobalConfigApi {
    @POST("/bellania/hero_social_interaction/heroAppConfig")
    fun fetchAppConfig(): NetworkCall<AppGlobalConfigVo>
}
