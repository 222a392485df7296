/*
 * Retrofit declarations of the requests behind the filter's category, brand, model and
 * SKU/fineness lists. The ids chain from one level to the next: a category id feeds the brand
 * lookups, category plus brand feed the model lookups, and category, brand and model feed the
 * three SKU-and-fineness calls. A caller therefore needs the ids of the earlier levels before
 * asking for a later one. Every call but getDefaultCategories is a form-encoded POST. The
 * hero_search endpoints also carry tabType, and the clue calls take clueType where the others take
 * sceneType.
 */
package app.filter.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FilterApi {
    /**
     * 获取默认的品类
     */
    @GET("/bellania/hero_user/getDefaultCommodityCategory")
    fun getDefaultCategories(): NetworkCall<List<PanGuCateLabelVo>>

    /**
     * 获取品牌列表
     */
    @FormUrlEncoded
    @POST("/bellania/hero_user/getCommodityBrand")
    fun getCommodityBrands(@Field("cateId") cateId: String): NetworkCall<List<PanGuBrandLabelVo>>

    /**
     * 获取品类
     */
    @FormUrlEncoded
    @POST("/bellania/hero_user/getClueCategory")
    fun getClueCategories(
        @Field("clueType") clueType: String?
    ): NetworkCall<List<PanGuCateLabelVo>>

    /**
     * 拉取筛选品类数据列表
     */
    @FormUrlEncoded
    @POST("/bellania/hero_search/getCommoditySearchFilterCate")
    fun searchFilterCategories(
        @Field("tabType") tabType: Int
    ): NetworkCall<List<PanGuCateLabelVo>>

    /**
     * 获取筛选用的品牌列表
     */
    @FormUrlEncoded
    @POST("/bellania/hero_search/getCommoditySearchFilterBrand")
    fun searchFilterBrands(
        @Field("tabType") tabType: Int,
        @Field("cateId") cateId: String
    ): NetworkCall<List<PanGuBrandLabelVo>>

    /**
     * 获取筛选用的型号列表
     */
    @FormUrlEncoded
    @POST("/bellania/hero_search/getCommoditySearchFilterModel")
    fun searchFilterModels(
        @Field("tabType") tabType: Int,
        @Field("cateId") cateId: String,
        @Field("brandId") brandId: String
    ): NetworkCall<List<PanGuModelLabelVo>>

    /**
     * 获取型号列表
     */
    @FormUrlEncoded
    @POST("/bellania/hero_user/getCommodityModel")
    fun getCommodityModels(
        @Field("cateId") cateId: String,
        @Field("brandId") brandId: String
    ): NetworkCall<List<PanGuModelLabelVo>>

    /**
     * 拉取发布商品的筛选数据列表
     */
    @FormUrlEncoded
    @POST("/bellania/hero_search/getPostCommodityFilterItem")
    fun postFilterItems(
        @Field("tabType") tabType: Int,
    ): NetworkCall<FilterDataVo>

    /**
     * 获取成色、sku信息
     */
    @FormUrlEncoded
    @POST("/bellania/hero_user/getCommoditySkuAndFineness")
    fun getCommoditySkuAndFineness(
        @Field("cateId") cateId: String?,
        @Field("brandId") brandId: String?,
        @Field("modelId") modelId: String?,
        @Field("sceneType") sceneType: String?
    ): NetworkCall<SFVo>

    /**
     * 获取成色、sku信息
     */
    @FormUrlEncoded
    @POST("/bellania/hero_user/getClueSkuAndFineness")
    fun getClueSkuAndFineness(
        @Field("cateId") cateId: String,
        @Field("brandId") brandId: String,
        @Field("modelId") modelId: String,
        @Field("clueType") clueType: String?
    ): NetworkCall<SFVo>

    /**
     * 获取成色、sku信息
     * 用于搜索
     */
    @FormUrlEncoded
    @POST("/bellania/hero_user/getCommoditySearchSkuAndFineness")
    fun searchSkuAndFineness(
        @Field("cateId") cateId: String?,
        @Field("brandId") brandId: String?,
        @Field("modelId") modelId: String?,
        @Field("sceneType") sceneType: String?
    ): NetworkCall<SFVo>
}
