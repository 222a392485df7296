/*
 * Declares Retrofit POST calls for AI search. One fetches a person's AI search result and the
 * other fetches the AI entry info for a user detail page. Both send a map wrapped in ZZRequestVo
 * and return a NetworkCall.
 */
package ai.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.ai.vo.AIProfileEnterVo
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

interface AiSearchApi {

    /**
     * 查询人的AI结果
     */
    @POST("/bellania/hero_ai/searchPersonGetAiResult")
    fun searchPersonAiResult(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<AISearchResultVo?>

    /**
     * 获取用户详情AI入口信息
     */
    @POST("/bellania/hero_ai/getUserDetailAiIconInfo")
    fun getUserDetailAiIcon(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<AIProfileEnterVo?>
}
