package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

/**
 * 功能按钮
 */
@Keep
data class FuncButtonConfig(
    override val canClick: Boolean,
    override val subTitle: String?,
    override val title: String?,
    override val type: String?,
    override val jumpUrl: String?,
    override val toast: String?,
    override val secondConfirmToast: String?
) : ButtonConfig(), DataItem {

}
