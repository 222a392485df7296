package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep

/**

用户信息
 */
@Keep
data class UserInfo(
val uid: String?,
val profilePhoto: String?,
val nickname: String
)
