/*
 * Declares a Retrofit form-encoded POST that sends a certificate version and returns the PEM
 * response wrapped in a NetworkCall.
 */
package oaid.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.oaid.vo.PemResponseVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OaidCertApi {
    /**
     * 获取 OAID证书
     */
    @POST("/zz/v2/zzlogic/getoaidcert")
    @FormUrlEncoded
    fun fetchOaidCert(
        @Field("certVersion") cv: String
    ): NetworkCall<PemResponseVo>
}
