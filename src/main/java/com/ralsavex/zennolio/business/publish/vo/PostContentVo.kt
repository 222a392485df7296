package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 描述：发帖接口实体类
 *
 */
@Keep
data class PostContentVo(
    // 发帖渠道
    var postChannel: String? = null,

    // 品类id
    var cateId: Int? = null,

    // 品类名称
    var cateName: String? = null,

    // 品牌id
    var brandId: Int? = null,

    // 品牌名称
    var brandName: String? = null,

    // 型号id
    var modelId: Int? = null,

    // 型号名称
    var modelName: String? = null,

    // 成色id
    var finenessId: Int? = null,

    // 成色名称
    var finenessName: String? = null,

    // 是否保养过id
    var performMaintenanceId: Int? = null,

    // 是否保养过名称
    var performMaintenanceName: String? = null,

    // 是否关联回收表
    var isRelationRecycleTable: Int? = null,

    // 图片地址
    var photoUrlAddress: MutableList<PhotoUrlAddress>? = null,

    // 圈子帖子标题
    var postTitle: String? = null,

    // 圈子帖子描述
    var postText: String? = null,

    // 回收表ID
    var recycleTableId: Long? = null,

    // 回收表型号名称
    var recycleTableName: String? = null,

    // 风险圈子帖子id
    var riskPostId: String? = null,

    // 视频封面
    var videoCoverUrlAddress: String? = null,

    // 视频地址
    var videoUrlAddress: String? = null,

    // App 启动时间
    var startAppTime: String? = null,

    // App 启动方式
    var startAppType: String? = null,

    // 编辑类型
    var editType: String? = null,

    // 帖子id
    var postId: String? = null,

)
