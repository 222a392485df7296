package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * 我的社交(type 2)、我的经营(type 3)的标题行；data 是该分区的全部条目
 */
@Keep
data class ProfileTitle(
    val title: String? = "",
    val subTitle: String? = "",
    val type: Int = -1,
    val data: Any? = null
)
