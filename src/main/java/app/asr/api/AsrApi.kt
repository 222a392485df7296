/*
 * Retrofit declarations for two POST endpoints: saveResult sends a ZZRequestVo wrapping a
 * string-keyed map and yields a Boolean, getConfig takes no body and yields ASRConfigVo.
 */
package app.asr.api

import com.ralsavex.zennolio.common.asr.vo.ASRConfigVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import app.callback2.NetworkCall
import retrofit2.http.Body
import retrofit2.http.POST

interface AsrApi {

    @POST("/bellania/hero_ai/saveAsrResult")
    fun saveResult(@Body requestVo: ZZRequestVo<Map<String, Any?>>): NetworkCall<Boolean>

    @POST("/bellania/hero_ai/getAsrReqParamConfig")
    fun getConfig(): NetworkCall<ASRConfigVo>

}
