/*
 * Pairs banner entries with a show flag, defaulting to empty and false.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class BannerVo(
    val banner: List<BannerDetailVo>? = listOf(),
    val bannerIsShow: Boolean? = false
) {

}
