/*
 * Serializable group id, name and avatar, each nullable with empty defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import java.io.Serializable

data class GroupBean(
    val gid: String? = "",
    val name: String? = "",
    val avatar: String? = ""
) :
    Serializable {
}
