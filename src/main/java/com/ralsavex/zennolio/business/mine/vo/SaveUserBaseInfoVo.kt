/*
 * Groups a user's backdrop, position, nickname, numeric sexCode and profile photo, none of them
 * nullable.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class SaveUserBaseInfoVo(
    val backdrop: String,
    val companyPosition: String,
    val nickname: String,
    val sexCode: Int,
    val profilePhoto: String
)
