/*
 * Carries a recycle table's id, title and cover together with an author and a contact's address,
 * name and mobile.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null.
 */
@Keep
data class PriceSheetVO(
    val authorId: String? = null,
    val recycleCoverAddressUrl: String? = null,
    val recycleTableId: String? = null,
    val recycleTableTitle: String? = null,
    val detailAddress: String? = null,
    val contactMobile: String? = null,
    val contactName: String? = null,
    val addressId: String? = null,
)
