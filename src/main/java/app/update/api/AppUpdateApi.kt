/*
 * A Retrofit interface with one GET call that fetches the app update configuration as a
 * NetworkCall.
 */
package app.update.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.update.vo.AppUpdateConfigVo
import retrofit2.http.GET

interface AppUpdateApi {
    @GET("/bellania/hero_user/getAppUpdateConfig")
    fun fetchAppUpdateConfig(): NetworkCall<AppUpdateConfigVo>
}
