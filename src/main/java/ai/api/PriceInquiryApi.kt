package ai.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.ai.vo.PriceInquiryConfigVo
import com.ralsavex.zennolio.ai.vo.PriceInquiryEntranceVo
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.zennolio.ai.vo.QueryDataInfoListByVoiceTextVo
import com.ralsavex.zennolio.ai.vo.QueryModelInfoListByVoiceTextVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints for price inquiry. Paths mix the /bellania and /api prefixes, so keep each path
 * exactly as written when editing.
 */
interface PriceInquiryApi {
    /**
     * 获取询价首页配置
     */
    @POST("/bellania/hero_ai/getQueryPriceHomePageConfig")
    fun getConfig(): NetworkCall<PriceInquiryConfigVo?>

    /**
     * 获取品牌列表
     */
    @POST("/api/hero_ai/getBrandInfoList")
    fun getBrandInfoList(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<MutableList<PanGuBrandLabelVo?>>

    /**
     * 获取机型列表
     */
    @POST("/bellania/hero_ai/getModelInfoList")
    fun getModelInfoList(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<MutableList<PanGuModelLabelVo?>?>

    /**
     * 根据语音文本获取跳转链接
     */
    @POST("/bellania/hero_ai/getJumpUrlByVoiceText")
    fun getJumpUrlByVoiceText(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<PriceInquirySearchResultVo?>

    /**
     * 获取询价中间页配置
     */
    @POST("/bellania/hero_ai/getQueryPriceMiddlePageConfig")
    fun getQueryPriceMiddlePageConfig(): NetworkCall<PriceInquiryEntranceVo?>

    /**
     * 根据机型获取jumpUrl
     */
    @POST("/bellania/hero_ai/getJumpUrlByModelId")
    fun getJumpUrlByModelId(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<PriceInquirySearchResultVo?>

    /**
     * 根据语音文本获取机型信息列表
     */
    @POST("/api/hero_ai/getModelInfoListByVoiceText")
    fun getModelInfoListByVoiceText(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<QueryModelInfoListByVoiceTextVo?>

    /**
     * 根据语音文本获取首页询价弹窗信息
     */
    @POST("/api/hero_ai/getVoiceTextPricingDialogInfoFromHomePage")
    fun getVoiceTextPricingDialogInfo(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<QueryDataInfoListByVoiceTextVo?>

    /**
     * 根据IMEI获取机型信息
     */
    @POST("/bellania/hero_ai/getModelInfoByImei")
    fun getModelInfoByImei(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<PriceInquirySearchResultVo?>

    /**
     * 获取首页数据归一化跳转链接
     */
    @POST("/api/hero_ai/homePageDataNormalizationJumpUrl")
    fun getHomePageJumpUrl(@Body request: ZZRequestVo<Map<String, Any?>?>): NetworkCall<PriceInquirySearchResultVo?>
}
