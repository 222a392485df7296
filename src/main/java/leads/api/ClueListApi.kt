package leads.api

import com.ralsavex.zennolio.business.leads.vo.ClueVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the user's clue list. This path starts with /api rather than /bellania like
 * the other services, and the result comes back wrapped in DataListVo.
 */
interface ClueListApi {
    /**
     * 获取我的线索列表
     */
    @POST("/api/hero_social_interaction/getIMClueListBaseType")
    fun getIMClueListBaseType(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<DataListVo<ClueVo>>

}
