/*
 * Declares the promotional HTTP endpoints as a Retrofit interface: a floating window entry, the
 * top banner shown on bottom tabs, the pending dialog list, a dialog report and the activity page
 * entry. Every call is a POST that returns a NetworkCall of the parsed value object. Only
 * reportDialog carries a body, which is a form-encoded dialog id and integer type.
 */
package app.promotional.api

import com.ralsavex.zennolio.promotional.vo.PromotionalDialogVo
import com.ralsavex.zennolio.promotional.vo.PromotionalEntranceVo
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo

import app.callback2.NetworkCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PromotionalApi {
    /**
     * 获取浮窗
     */
    @POST("/bellania/hero_social_interaction/getFloatingWindow")
    fun getFloatingWindow(): NetworkCall<PromotionalEntranceVo>

    /**
     * 获取底部Tab页的顶部banner数据
     */
    @POST("/bellania/hero_social_interaction/getTopBannerForBottomTab")
    fun getTopBanner(): NetworkCall<PromotionalEntranceVo>

    /**
     * 请求弹窗
     */
    @POST("/bellania/hero_social_interaction/getDialog")
    fun getDialogs(): NetworkCall<List<PromotionalDialogVo>>

    /**
     * 弹窗上报
     */
    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/reportDialog")
    fun reportDialog(@Field("dialogId") dialogId: String, @Field("dialogType") dialogType: Int): NetworkCall<Boolean>

    /**
     * 活动页入口
     */
    @POST("/bellania/hero_activity/activityEnter")
    fun activityEnter(): NetworkCall<PromotionalImageVo>
}
