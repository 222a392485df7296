/*
 * Holds one banner's id, image URL, jump URL and name, all nullable.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class BannerDetailVo(
    val bannerId: String? = "",
    val imageUrl: String? = "",
    val jumpUrl: String? = "",
    val name: String? = ""
) {

}
