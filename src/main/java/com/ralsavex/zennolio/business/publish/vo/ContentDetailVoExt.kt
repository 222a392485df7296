package com.ralsavex.zennolio.business.publish.vo

/**
 * 编辑帖子时把帖子详情转成发帖参数
 */
fun ContentDetailVo.toContent(): PostContentVo = PostContentVo(
    postChannel = postChannel,
    cateId = cateId,
    cateName = cateName,
    brandId = brandId,
    brandName = brandName,
    modelId = modelId,
    modelName = modelName,
    finenessId = finenessId,
    finenessName = finenessName,
    performMaintenanceId = performMaintenanceId,
    performMaintenanceName = performMaintenanceName,
    isRelationRecycleTable = isRelationRecycleTable,
    photoUrlAddress = photoUrlAddress,
    postTitle = postTitle,
    postText = postText,
    recycleTableId = recycleTableId,
    recycleTableName = recycleTableName,
    riskPostId = riskPostId,
    videoCoverUrlAddress = videoCoverUrlAddress,
    videoUrlAddress = videoUrlAddress,
)
