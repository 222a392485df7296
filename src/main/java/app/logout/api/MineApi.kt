/*
 * Declares a Retrofit service for user-profile, post, commodity, evaluation and certification
 * requests; each method binds one GET or POST path to a NetworkCall whose type parameter is the
 * response payload. Arguments reach the server in three shapes: a serialized @Body, usually
 * wrapped in ZZRequestVo; @Query values appended to the URL, even on POSTs; or @Field values sent
 * as a form body where @FormUrlEncoded is present. No method depends on another and the interface
 * holds no state, so calls can be made in any order.
 */
package app.logout.api

import com.ralsavex.zennolio.business.mine.net.RequestSaveOuterInfo
import com.ralsavex.zennolio.business.mine.vo.AuthFraternityAuthLabelVo
import com.ralsavex.zennolio.business.mine.vo.CommodityTradeInfoVo
import com.ralsavex.zennolio.business.mine.vo.ContactVo
import com.ralsavex.zennolio.business.mine.vo.EditCheckVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateStatisticsVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateTabAndCountVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateVo
import com.ralsavex.zennolio.business.mine.vo.FirstShareRecycleSheetVo
import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo
import com.ralsavex.zennolio.business.mine.vo.HasCertifyReliableQualifyReqVo
import com.ralsavex.zennolio.business.mine.vo.HasCertifyReliableQualifyVo
import com.ralsavex.zennolio.business.mine.vo.MerchantWhiteConfigVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsQuickVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.business.mine.vo.PersonalCenterVo
import com.ralsavex.zennolio.business.mine.vo.RecycleSheetListVo
import com.ralsavex.zennolio.business.mine.vo.UserInfoReqVo
import com.ralsavex.zennolio.business.mine.vo.UserStoreVO
import com.ralsavex.zennolio.business.peers.vo.AuthDataVo
import com.ralsavex.zennolio.business.peers.vo.CertificationAuthVo
import com.ralsavex.zennolio.business.peers.vo.KaoPuDataVo
import com.ralsavex.zennolio.common.vo.RelationshipVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

import app.callback2.NetworkCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MineApi {

    //身份认证标签
    @POST("/bellania/hero_user/authenticatedLabels")
    fun getAuthenticatedLabels(@Body request: ZZRequestVo<AuthDataVo>): NetworkCall<Any>

    //个人中心商品列表
    @POST("/bellania/hero_social_interaction/listPersonalCenterCommodity")
    fun listPersonalCenterCommodity(@Query("param") param: String): NetworkCall<MineGoodsVo>

    //个人主页-点赞
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/postApprove")
    fun postApprove(@Field("objectId") postId: Long?): NetworkCall<Boolean?>

    //个人主页-取消点赞
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/putCancelApprove")
    fun putCancelApprove(@Field("objectId") postId: Long?): NetworkCall<Boolean?>

    //个人主页-删除帖子
    @GET("/bellania/hero_social_interaction/delete")
    fun deletePost(
        @Query("postId") postId: Long,
        @Query("delType") delType: Int,
        @Query("reason") reason: String
    ): NetworkCall<Boolean>

    //个人中心-获取帖子列表信息
    @GET("/bellania/hero_social_interaction/personalCenterGetPostListInfo")
    fun getPersonalCenterPostList(@Query("param") param: String): NetworkCall<PersonalCenterVo>

    //获取回收单列表
    @POST("/bellania/hero_social_interaction/getRecycleSheetList")
    fun getRecycleSheetList(
        @Query("recycleUid") targetUid: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): NetworkCall<RecycleSheetListVo>

    //查询用户信息
    @POST("/bellania/hero_user/queryUserDetailInfo")
    fun getUserDetailInfo(@Body reqVo: ZZRequestVo<UserInfoReqVo>): NetworkCall<MineInfoVo>

    //获取主页联系方式
    @FormUrlEncoded
    @POST("/bellania/hero_user/queryUserContact")
    fun getUserContact(
        @Field("homemakerUid") homemakerUid: String,
        @Field("contactCode") contactCode: String,
        @Field("permissionCode") permissionCode: String
    ): NetworkCall<ContactVo?>

    //获取是否可以编辑
    @POST("/bellania/hero_social_interaction/isEditCheck")
    fun isEditCheck(@Query("postId") postId: String): NetworkCall<EditCheckVo>

    //根据商品id获取商品详情信息
    @POST("/bellania/hero_social_interaction/getPersonalCommodityItem")
    fun getPersonalCommodityItem(@Query("commodityId") commodityId: String): NetworkCall<MineGoodsItemVo>

    //修改商品价格
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/reduceCommodityPrice")
    fun reduceCommodityPrice(
        @Field("commodityId") commodityId: String,
        @Field("updatePrice") updatePrice: String
    ): NetworkCall<Boolean>

    //获取商品的降价金额列表
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getReducePriceList")
    fun getReducePriceList(@Field("commodityId") commodityId: String): NetworkCall<ArrayList<Int>>

    //获取评价列表
    @POST("/bellania/hero_recycle_order/queryEvaluateList")
    fun getEvaluateList(@Query("param") param: String): NetworkCall<EvaluateVo>

    //获取评价Tab列表
    @GET("/bellania/hero_recycle_order/queryEvaluateTabAndCount")
    fun getEvaluateTabAndCount(@Query("visitorId") visitorId: String): NetworkCall<List<EvaluateTabAndCountVo>>

    //查询是否有靠谱认证资格
    @POST("/bellania/hero_user/hasCertifyReliableQualify")
    fun hasCertifyReliableQualify(@Body request: ZZRequestVo<HasCertifyReliableQualifyReqVo>): NetworkCall<HasCertifyReliableQualifyVo?>

    /**
     * Reads the evaluation statistics for visitorId with a GET whose only input is that query
     * value; it takes the same visitorId key as getEvaluateTabAndCount, so both can be issued from
     * one id.
     */
    @GET("/bellania/hero_recycle_order/getEvaluateStatistics")
    fun getEvaluateStatistics(@Query("visitorId") visitorId: String): NetworkCall<EvaluateStatisticsVo>

    //保存用户自定义信息
    @POST("/bellania/hero_user/saveOuterInfo")
    fun saveOuterInfo(@Body extraInfoRequest: RequestSaveOuterInfo): NetworkCall<String?>

    /**
     * Queries the auth label for the homemakerUid passed in the URL query; the response type is
     * nullable, so callers must handle an empty result. getFraternityAuthLabels below takes the
     * same kind of uid, but under the targetUid key, and returns a list.
     */
    @GET("/bellania/hero_user/queryToAuthFraternityAuthLabel")
    fun getAuthFraternityAuthLabel(@Query("homemakerUid") uid: String): NetworkCall<AuthFraternityAuthLabelVo?>

    //获取个人中心认证信息列表
    @GET("/bellania/hero_user/queryFraternityAuthLabels")
    fun getFraternityAuthLabels(@Query("targetUid") uid: String): NetworkCall<List<FraternityAuthLabelsVo>>

    //创建回收单前校验
    @FormUrlEncoded
    @POST("/bellania/hero_recycle_order/judgeBeforeCreateOrder")
    fun judgeBeforeCreateOrder(@Field("recycleUid") recycleUid: String): NetworkCall<MerchantWhiteConfigVo?>

    //获取个人商品交易情况
    @POST("/bellania/hero_social_interaction/personalCommodityTradeInfo")
    fun getPersonalCommodityTradeInfo(@Query("param") param: String): NetworkCall<CommodityTradeInfoVo>

    //查询是否首次分享回收单
    @GET("/bellania/hero_social_interaction/isFirstShareRecycleSheet")
    fun isFirstShareRecycleSheet(): NetworkCall<FirstShareRecycleSheetVo?>

    /**
     * Although this is a POST, it sends no body: the single param string travels as a query value,
     * as in listPersonalCenterCommodity and getPersonalCommodityTradeInfo. The list is declared
     * nullable, so callers must handle a null list as well as an empty one.
     */
    @POST("/bellania/hero_social_interaction/personalCommodityFilterList")
    fun getPersonalCommodityFilterList(@Query("param") param: String): NetworkCall<List<MineGoodsQuickVo>?>

    /**
     * 个人中心帖子置顶或取消置顶
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/topOrCancelTop")
    fun topOrCancelTop(
        @Field("postId") postId: Long?,
        @Field("type") type: Int?
    ): NetworkCall<Boolean>

    /**
     * 获取个人中心关注关系
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/getAttentionRelationPersonCenter")
    fun getAttentionRelationPersonCenter(
        @Field("uid") uid: String
    ): NetworkCall<RelationshipVo>

    @POST("/bellania/hero_user/saveVisitRecord")
    @FormUrlEncoded
    fun saveVisitRecord(@Field("param") param: String?): NetworkCall<Boolean?>

    /**
     * Checks certification qualification for the uid sent as homemakerUid in the query; the result
     * is a nullable CertificationAuthVo, so callers must handle null before reading any field.
     */
    @GET("/bellania/hero_user/hasCertificationQualified")
    fun hasCertificationQualified(@Query("homemakerUid") uid: String): NetworkCall<CertificationAuthVo?>

    //取消靠谱认证
    @POST("/bellania/hero_user/cancelReliable")
    fun cancelReliable(@Body certReliableReq: ZZRequestVo<KaoPuDataVo>): NetworkCall<Boolean>

    //获取用户门店信息
    @GET("/bellania/hero_user/queryUserStore")
    fun getUserStore(@Query("targetUid") targetUid: String): NetworkCall<UserStoreVO>

    //删除商品
    @POST("/api/hero_social_interaction/delCommodity")
    fun deleteCommodity(@Body map: ZZRequestVo<Map<String, Any>>): NetworkCall<Boolean>

    //提交靠谱认证
    @POST("/bellania/hero_user/certifyReliable")
    fun certifyReliable(@Body certifyReliableRequest: ZZRequestVo<KaoPuDataVo>): NetworkCall<Boolean>

    //设置用户背景墙
    @FormUrlEncoded
    @POST("/bellania/hero_user/saveUserBackdrop")
    fun saveUserBackdrop(@Field("backdrop") userBackdropUrl: String?): NetworkCall<Boolean>
}
