package app.net.search

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo
import com.ralsavex.zennolio.business.search.vo.CommonSearchSuggestionVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 获取建议搜索词
 *
 */
interface SearchSuggestApi {

    /**
     * 获取建议搜索词
     *
     * 出参: [`CommonSearchSuggestionVo`]
     */
    @POST("/bellania/hero_search/suggestWord")
    fun suggestWord(@Body params: ZZRequestVo<MutableMap<String, Any>>): NetworkCall<CommonSearchSuggestionVo?>

    /**
     * 获取历史搜索词接口
     *
     * type 搜索词类型
     */
    @GET("/bellania/hero_search/searchHistoryWord")
    fun searchHistoryWord(@Query("type") type: Int): NetworkCall<CommonSearchConfigVo?>

    /**
     * 删除所有历史搜索词接口
     *
     * 入参: type 搜索词类型
     */
    @GET("/bellania/hero_search/deleteAllHistoryWord")
    fun deleteAllHistoryWord(@Query("type") type: Int): NetworkCall<String?>
}
