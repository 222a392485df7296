/*
 * Holds one promotional dialog that Gson builds from JSON. The id, type and image URL each accept
 * either a primary or an alternate key. It is exposed as a DataItem.
 */
package com.ralsavex.zennolio.promotional.vo

import androidx.annotation.Keep
import app.callback.DataItem
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a payload without a key still yields an object with that property
 * set to null.
 */
@Keep
data class PromotionalDialogVo(@SerializedName(value = "id", alternate = ["dialogId"]) val id: String?,
                               @SerializedName(value = "type", alternate = ["dialogType"]) val type: Int?,
                               @SerializedName(value = "imgUrl", alternate = ["imageUrl"]) val imgUrl: String?,
                               val jumpUrl: String?)  : DataItem {
    companion object {
        /**
         * The type property is compared with these constants; any other value matches neither.
         */
        const val TYPE_SERVER = 1

        /**
         * 成员加入公告弹窗
         */
        const val TYPE_MEMBER_JOIN = 2
    }
}
