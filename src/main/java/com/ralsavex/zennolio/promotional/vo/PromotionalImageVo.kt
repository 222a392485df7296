package com.ralsavex.zennolio.promotional.vo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * desc:  促销 icon vo
 */
@Keep
data class PromotionalImageVo(
        @SerializedName(value = "isShow", alternate = ["enable", "activitySwitch", "isShowSwitch", "display"])
    val isShow: Boolean?,
        @SerializedName(value = "imgUrl", alternate = ["iconUrl", "entryImage"])
        val imgUrl: String?,
        @SerializedName(value = "jumpUrl", alternate = ["activityMiddlePageUrl"])
        val jumpUrl: String?,
        val sceneCode: String?
)
