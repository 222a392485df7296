/*
 * Declares three Retrofit model-search endpoints that all return PublishSearchVo.
 */
package publish.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.publish.vo.PublishSearchVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PublishSearchApi {

    /**
     * Although this is a POST, the keyword and the category id string travel as URL query
     * parameters, with no body.
     */
    @POST("/bellania/hero_user/searchModelMuTiCate")
    fun searchModel(
        @Query("searchWord") keyword: String,
        @Query("cateIdsStr") cateIdsStr: String,
    ): NetworkCall<PublishSearchVo>

    /**
     * Takes the same query parameters as searchModel, on the clue search path.
     */
    @POST("/bellania/hero_user/clueSearchModelMuTiCate")
    fun searchClueModel(
        @Query("searchWord") searchWord: String,
        @Query("cateIdsStr") cateIdsStr: String,
    ): NetworkCall<PublishSearchVo>

    /**
     * Takes a wrapped map body instead, and its path sits under /api rather than /bellania.
     */
    @POST("/api/hero_user/aiSearchModelMuTiCate")
    fun searchAiModel(@Body body: ZZRequestVo<Map<String, Any?>>): NetworkCall<PublishSearchVo>

}
