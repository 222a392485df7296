/*
 * Groups a search hint and a background URL with three nullable ad lists.
 */
package com.ralsavex.zennolio.ad.vo

import androidx.annotation.Keep

@Keep
data class AdvertisementGroupVo(val searchHint: String?, val backgroundUrl: String?, val kingKong: List<AdvertisementVo>?, val banner: List<AdvertisementVo>?, val tile: List<AdvertisementVo>?)
