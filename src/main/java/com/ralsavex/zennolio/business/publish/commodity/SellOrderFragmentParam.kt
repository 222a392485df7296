package com.ralsavex.zennolio.business.publish.commodity

/**
 * Purchase-demand fields carried by a commodity post made in answer to a purchase demand; the
 * property names are the keys put into the post map (`SellOrderFragmentParam::field.name`).
 */
data class SellOrderFragmentParam(
    val purchaseDemandId: String? = null,
    val responsePurchaseDemandGroupId: String? = null,
)
