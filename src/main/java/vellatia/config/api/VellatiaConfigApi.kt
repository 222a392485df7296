/*
 * Retrofit endpoint that loads the feature config as a VellatiaConfigVo from an absolute URL,
 * bypassing the client's base URL.
 */
package vellatia.config.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.vellatia.vo.VellatiaConfigVo
import retrofit2.http.GET

interface VellatiaConfigApi {

    @GET("https://feconf.example/feconf/appfe.hero?keys=native-vellatia-config")
    fun fetchConfig(): NetworkCall<VellatiaConfigVo>
}
