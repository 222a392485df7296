package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralsavex.zennolio.R

/**
 * Icon buttons of the clue detail's bottom bar: the server's type string with the icon and text
 * each shows.
 */
enum class SellingBtnType(val type: String, @DrawableRes val resId: Int, @StringRes val strId: Int) {
    CHAT("chat", R.drawable.selling_btn_chat, R.string.selling_btn_chat),
    CHAT_CTC("chatCtc", R.drawable.selling_btn_chat, R.string.selling_btn_chat_ctc),
    CHAT_FOLD("chatFold", R.drawable.selling_btn_chat, R.string.selling_btn_chat_fold);

    companion object {
        /**
         * Null when no button has this type string.
         */
        fun getTypeByString(type: String?): SellingBtnType? = values().firstOrNull { it.type == type }
    }
}
