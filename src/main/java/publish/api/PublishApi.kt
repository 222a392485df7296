/*
 * Declares the publish feature's Retrofit endpoints, each a POST that returns a NetworkCall typed
 * to its response object. Calls marked form-encoded send single fields such as commodityId or
 * postId. The rest send a request body, usually wrapped in ZZRequestVo, except that
 * queryRecycleSheetList sends QuerySheetList directly and the three no-argument calls send
 * nothing. Most paths sit under /bellania, while postPaymentContent uses /api. postCommodity,
 * updateCommodity, queryClueRealDealStatus and queryPurchaseDemand take a free-form map, so their
 * field names and value types are not checked at compile time.
 */
package publish.api

import app.callback2.NetworkCall
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.CommoditySucVo
import com.ralsavex.zennolio.business.publish.vo.ContentDetailVo
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionRequestVo
import com.ralsavex.zennolio.business.publish.vo.MatchConditionList
import com.ralsavex.zennolio.business.publish.vo.PostContentVo
import com.ralsavex.zennolio.business.publish.vo.PublishInfoVo
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import com.ralsavex.zennolio.business.publish.vo.PublishSuccessVo
import com.ralsavex.zennolio.business.publish.vo.PurchaseDemandFeedbackVo
import com.ralsavex.zennolio.business.publish.vo.QueryLabelVo
import com.ralsavex.zennolio.business.publish.vo.QuerySheetList
import com.ralsavex.zennolio.business.publish.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PublishApi {

    /**
     * 按钮列表
     */
    @POST("/bellania/hero_social_interaction/postButtonList")
    fun queryButtonList(): NetworkCall<PublishInfoVo>

    /**
     * 发表帖子
     */
    @POST("/api/hero_social_interaction/postPaymentContent")
    fun postPaymentContent(@Body body: ZZRequestVo<PostContentVo>): NetworkCall<PublishSuccessVo>

    /**
     * 获取反馈商品详情
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getFeedBackCommodityDetail")
    fun queryFeedBackCommodityDetail(@Field("commodityId") commodityId: String): NetworkCall<CommodityBackVo>

    /**
     * 获取结构化配置
     */
    @POST("/bellania/hero_social_interaction/getCommodityStructuredConfig")
    fun queryStructuredConfig(): NetworkCall<List<DefaultTCAndRuleVo>>

    /**
     * 获取机况标签
     */
    @POST("/bellania/hero_social_interaction/getMachineConditionLabel")
    fun queryMachineConditionLabel(@Body body: ZZRequestVo<MachineConditionRequestVo>): NetworkCall<MatchConditionList>

    /**
     * Sends the label query in the wrapped body and returns a plain list of labels rather than a
     * single wrapper object.
     */
    @POST("/bellania/hero_user/queryBrandModelLabels")
    fun queryBrandModelLabels(@Body body: ZZRequestVo<QueryLabelVo>): NetworkCall<List<PublishLabelVo>>

    /**
     * 获取帖子非风险信息
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getNotRiskInfo")
    fun queryNotRiskInfo(@Field("postId") listId: String): NetworkCall<ContentDetailVo>

    /**
     * 获取帖子回收单列表
     */
    @POST("/bellania/hero_social_interaction/getPostContentRecycleSheetList")
    fun queryRecycleSheetList(@Body body: QuerySheetList): NetworkCall<RecycleSheetListVo>

    /**
     * Accepts an untyped map whose values may be null; the reply is parsed as CommoditySucVo,
     * while updateCommodity's reply is a bare String.
     */
    @POST("/bellania/hero_social_interaction/postCommodityV2")
    fun postCommodity(@Body body: ZZRequestVo<Map<String, Any?>>): NetworkCall<CommoditySucVo>

    /**
     * Sends postId as a form field and returns the same ContentDetailVo type as queryNotRiskInfo,
     * whose listId argument is also sent under the field name postId.
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getDetail")
    fun queryDetail(@Field("postId") postId: String): NetworkCall<ContentDetailVo>

    /**
     * 获取请求Id
     */
    @POST("/bellania/hero_social_interaction/getPostCommodityRequestId")
    fun queryRequestId(): NetworkCall<String>

    /**
     * 编辑发布更新商品内容
     */
    @POST("/bellania/hero_social_interaction/updateCommodity")
    fun updateCommodity(@Body body: ZZRequestVo<Map<String, Any?>>): NetworkCall<String>

    /**
     * 获取线索真实成交状态和倒计时
     */
    @POST("/bellania/hero_social_interaction/getClueRealDealStatusAndCountDown")
    fun queryClueRealDealStatus(@Body body: ZZRequestVo<Map<String, Any?>>): NetworkCall<ClueRealDealStatusAndCountDownVo>

    /**
     * 查询发布商品的求购需求
     */
    @POST("/bellania/hero_social_interaction/postCommodityQueryPurchaseDemand")
    fun queryPurchaseDemand(@Body body: ZZRequestVo<Map<String, Any?>>): NetworkCall<PurchaseDemandFeedbackVo>
}
