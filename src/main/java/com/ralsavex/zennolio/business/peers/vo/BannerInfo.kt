/*
 * Holds a banner's image URL and jump URL, all nullable, with bannerId optional in the
 * constructor.
 */
package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

@Keep
data class BannerInfo(val imageUrl: String?, val jumpUrl: String?, val bannerId: String? = "")
