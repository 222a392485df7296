package app.network.api2

import app.callback2.NetworkCall
import com.ralsavex.zennolio.module.login.vo.AppConfigAndroidVo
import retrofit2.http.GET

/**
 * The app's start-up config request of the login boot: per phone brand, the version that counts
 * as the market version (AppConfigCallback compares it with the installed version).
 */
interface AppConfigApi {

    /**
     * Relative path, so it resolves against the client's base URL (the app's API host).
     */
    @GET("/zz/v2/zzlogic/getappinitconfig")
    fun getAppInitConfig(): NetworkCall<List<AppConfigAndroidVo>>
}
