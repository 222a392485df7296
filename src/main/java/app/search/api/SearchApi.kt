package app.search.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Description :搜索相关接口
 *
 **/
interface SearchApi {

    /**
     * 获取类类型的筛选项
     **/
    @FormUrlEncoded
    @POST("/bellania/hero_search/getCommodityFilterItemV2")
    fun getFilterItems(@Field("tabType") tabType: Int): NetworkCall<FilterDataVo>

    /**
     * 请求 搜索下的商品列表数据
     */
    @POST("/bellania/hero_search/searchCommodityV2")
    fun searchCommodities(@Body request: ZZRequestVo<Map<String, Any>>): NetworkCall<MineGoodsVo>

    /**
     * 不看此商品
     **/
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/unLookCommodity")
    fun unlookCommodity(@Field("commodityId") commodityId: String?): NetworkCall<Boolean>

}
