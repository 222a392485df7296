/*
 * A user id and nickname pair, Serializable so it can be carried inside GroupInviteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import java.io.Serializable

data class UserAppBean(
    val uid: String? = "",       // 用户id
    val nickName: String? = ""       // 用户昵称
) : Serializable
