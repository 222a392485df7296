/*
 * Holds, as one immutable value, the texts, links, timestamps, lists and nested objects for
 * banners, a coupon, input prompts, scrolling rows, business state and entry images. Every field
 * is nullable and has a default, so it can be left out when constructing. It implements DataItem
 * so it can be passed wherever that type is expected.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo

@Keep
data class HeroClueInfoVo(
    //上部区域轮播图
    val topBanner: String? = null,
    //上部区域轮播图 jump
    val topBannerJumpUrl: String? = null,
    //优惠券信息
    val couponInfoDesc: String? = null,
    //优惠券失效时间
    val couponExpireTime: Long? = 0L,
    //优惠券领取链接
    val couponJumpUrl: String? = null,
    // 线索发布需填写商家品牌名称
    val skuInputBoxText: String? = null,
    //其余需录入文案展示
    val otherInputBoxText: String? = null,
    //左上角文案
    val buttonTopLeft: String? = null,
    //底部跑马灯区域
    val buttonDownElement: List<HeroClueFlipperVo>? = null,
    //新底部跑马灯区域
    val buttonDownElementV2: List<HeroClueFlipperVo>? = null,
    //战绩信息
    val realDealInfo: HeroClueRecordVo? = null,
    //入口图
    val followImg: String? = null,
    //入口图 jump 跳转
    val followImgJumpUrl: String? = null,
    //发布原链接v2
    val publishJumpUrlV2: String? = null,
    //发布按钮文字v2
    val publishBtnTextV2: String? = null,
    //商家状态
    val businessState: String? = null,
    //商家状态倒计时
    val businessCountDown: Long? = null,
    //商家状态弹窗提示词
    val businessStateToast: String? = null,
    //资质证书
    val qualificationCertificate: PromotionalImageVo? = null,
    //轮播图数据
    val carouselBannerList: List<AdvertisementVo>? = null,
    //金刚位数据
    val kingKongListV2: List<AdvertisementVo>? = null,
    //头部小人数据
    val headSmallMan: AdvertisementVo? = null,
    //商家营业时间
    val businessHours: String? = null,
    // 无订单填写发布线索按钮文本
    val publishBottomBtnText: String? = null,
) : DataItem {
}
