/*
 * Declares the Retrofit endpoints for category data: sell-rank quote cards, child categories and
 * category checks. Each call returns a NetworkCall typed to the response shape, so callers choose
 * when to run it.
 */
package app.net.findpeer

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceCardVo
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CategoryApi {

    @POST("/bellania/hero_social_interaction/querySellRankQuoteListV2")
    fun querySellRankQuoteList(@Body params: ZZRequestVo<MutableMap<String, Any>>): NetworkCall<List<MainPriceCardVo>>

    /**
     * ancestorId is sent under the query name categoryId and levels under categoryLevel, both as
     * plain strings.
     */
    @GET("/bellania/hero_social_interaction/getChildCategoryId")
    fun getChildCategoryId(@Query("categoryId") ancestorId: String,
                           @Query("categoryLevel") levels: String): NetworkCall<List<MainPriceInfoVo>>

    @GET("/bellania/hero_social_interaction/checkCategoryId")
    fun checkCategoryId(@Query("categoryId") categoryId: String): NetworkCall<Boolean>
}
