package com.ralsavex.zennolio.business.workspace.vo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 数据说明弹窗中的一行
 */
@Keep
@Parcelize
data class ProfileItem(
    val title: String? = "",
    val subTitle: String? = ""
) : Parcelable
