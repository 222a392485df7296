/*
 * Holds the details of one commodity as a mutable value object: its text, price, pictures, video,
 * brand, category and model ids and names, delivery settings, SKU parameters and imei. Every field
 * has a default, so the class can also be built with no arguments.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class CommodityBackVo(
    var deliverTimeId: String? = null,
    var afterSale: String? = null,
    var machineConditionLabelList: List<String>? = emptyList(),
    var commodityText: String? = null,
    var commodityPrice: String? = null,
    var commodityId: String? = null,
    var brandName: String? = null,
    var modelId: String? = null,
    var videoCoverUrlAddress: String? = null,
    var deliveryMethod: Int? = null,
    var videoUrlAddress: String? = null,
    var cateName: String? = null,
    var modelName: String? = null,
    var brandId: String? = null,
    var freight: String? = null,
    var commodityTitle: String? = null,
    var cateId: String? = null,
    var commodityPictureList: List<String>? = emptyList(),
    var skuParamIdAndValues: List<SkuParam>? = emptyList(),
    var skuParamIdAndValuesNative: List<ParamOtherBack>? = emptyList(),
    var imei: String? = null
)
