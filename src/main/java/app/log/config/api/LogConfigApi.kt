/*
 * Retrofit interface with one GET endpoint, its full address fixed in the annotation, that returns
 * the log upload config inside a NetworkCall.
 */
package app.log.config.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.log.vo.LocalLogUploadConfigVo
import retrofit2.http.GET

internal interface LogConfigApi {

    @GET("https://feconf.example/feconf/config.app?keys=native-log-upload-config")
    fun fetchUploadConfig(): NetworkCall<LocalLogUploadConfigVo>

}
