/*
 * Retrofit endpoint declaration: a single GET that fetches the crash intercept config list as a
 * NetworkCall.
 */
package crash.intercept.config

import app.callback2.NetworkCall
import com.ralsavex.zennolio.crash.vo.CrashInterceptConfigVo
import retrofit2.http.GET

interface CrashInterceptConfigApi {
    @GET("https://feconf.shop.example/feconf/shopfe.hero?keys=android-crash-intercept-config")
    fun fetchConfigs(): NetworkCall<List<CrashInterceptConfigVo>>
}
