package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class ContentDetailVo(
    var postChannel: String? = null,    //发布渠道
    var cateId: Int? = null,    //后台分类ID
    var cateName: String? = null,   //后台分类名

    var brandId: Int? = null,   //品牌ID
    var brandName: String? = null,  //品牌名称

    var modelId: Int? = null,  //型号ID
    var modelName: String? = null,  //型号name

    var finenessId: Int? = null,  //成色id
    var finenessName: String? = null,  //成色name

    var performMaintenanceId: Int? = null,  //保养状态Id
    var performMaintenanceName: String? = null,  //保养状态

    var isRelationRecycleTable: Int? = null,  //是否有二手卡
    var photoUrlAddress: MutableList<PhotoUrlAddress>? = null,  //图片地址
    var postTitle: String? = null,  //帖子标题
    var postText: String? = null,  //帖子描述
    var recycleTableId: Long? = null,  //二手卡ID
    var recycleTableName: String? = null,  //二手卡名称
    var riskPostId: String? = null,  //风控id
    var videoCoverUrlAddress: String? = null,  //视频帖子封面地址
    var videoUrlAddress: String? = null,  //视频帖子地址
    var postType: Int? = null, // 发布类型
)
