/*
 * Describes one ad item; when Gson parses it, bannerId can fill id and imageUrl can fill imgUrl.
 */
package com.ralsavex.zennolio.ad.vo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisementVo(@SerializedName(value = "id", alternate = arrayOf("bannerId")) val id: String?, @SerializedName(value = "imgUrl", alternate = arrayOf("imageUrl"))
val imgUrl: String?, val jumpUrl: String?,
                           val name: String?)
