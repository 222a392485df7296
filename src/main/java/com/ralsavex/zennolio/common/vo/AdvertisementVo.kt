/*
 * Carries one advertisement's id, image URL and jump URL; Gson also reads "bannerId" and
 * "imageUrl" as the id and image keys.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisementVo(
    @SerializedName(value = "id", alternate = ["bannerId"])
    val id: String?,
    @SerializedName(value = "imgUrl", alternate = ["imageUrl"])
    val imgUrl: String?,
    val jumpUrl: String?
)
