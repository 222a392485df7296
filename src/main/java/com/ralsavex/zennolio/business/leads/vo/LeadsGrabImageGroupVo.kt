/*
 * Holds two banner images, top and top-front, each paired with its jump URL.
 */
package com.ralsavex.zennolio.business.leads.vo

import androidx.annotation.Keep

@Keep
data class LeadsGrabImageGroupVo constructor(
    val topBanner: String?,
    val topBannerJumpUrl: String?,
    val topFrontBanner: String?,
    val topFrontBannerJumpUrl: String?
)
