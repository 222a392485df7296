/*
 * Holds one banner's image, jump target, clue type and business state, each null when absent.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class HeroClueBannerInfo(
    val bannerImg: String? = null,
    val bannerJump: String? = null,
    val clueType: String? = null,
    val businessState: String? = null,
) : DataItem
