package com.ralsavex.zennolio.business.publish.commodity

/**
 * Fields of a commodity post request. The fragment keeps the post as a map (contentVo) whose keys
 * are these property names, so callers take the key as `PublishCommodityParam::field.name`.
 */
data class PublishCommodityParam(
    val commodityPrice: String? = null,
    val deliveryMethod: String? = null,
    val freight: String? = null,
    val originalCommodityId: String? = null,
)
