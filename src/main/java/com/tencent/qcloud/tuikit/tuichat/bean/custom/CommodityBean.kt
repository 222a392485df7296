/*
 * Serializable commodity payload that can be sent as a custom chat message, tagged by a fixed
 * business ID. It supplies a one-line description for conversation previews and a labeled title
 * for cards. Every field is nullable with a default, so partially filled JSON still yields a
 * usable bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import app.util2.TextSpanBuilder
import java.io.Serializable

data class CommodityBean(
    val commodityId: String? = "",
    val commodityPic: String? = "",
    val commodityTitle: String? = "",
    val commoditySubTitle: String? = "",
    val commodityText: String? = "",
    val finenessName: String? = "",
    val commodityPriceStr: String? = "",
    val deliveryMethodDesc: String? = "",
    val detailUrl: String? = "",
    val businessID: String? = BUSINESS_ID,
) : IMessageSendAble, Serializable {

    /**
     * The null title becomes empty text, so the formatted description never shows the word "null".
     */
    override fun getDescription(context: Context, msg: TUIMessageBean?): String {
        return context.getString(R.string.message_custom_commodity_display, commodityTitle.orEmpty())
    }

    /**
     * Puts the fineness name on the left as a label and the title on the right, requesting no
     * extra span or corner radius.
     */
    fun getTitleSpan(tvTitle: TextView?): CharSequence {
        return TextSpanBuilder.buildLabel(
            view = tvTitle,
            textLeft = finenessName,
            textRight = commodityTitle,
            textRightSpan = null,
            rightRadius = null,
        )
    }

    companion object {
        /**
         * Default for businessID, so a bean built without one still carries the commodity tag.
         */
        const val BUSINESS_ID = "commodity"
    }
}
