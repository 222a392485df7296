/*
 * Holds two nullable advertisement lists, banner and tile, kept from shrinking.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep

@Keep
data class AdvertisementGroupVo(
    val banner: List<AdvertisementVo>?,
    val tile: List<AdvertisementVo>?,
)
