/*
 * Carries a user's profile, certification, membership and label data as an immutable value that
 * implements DataItem; no field is required, since each one defaults to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class ClueUserVO(
    val avatarFrame: String? = null,
    val enterpriseCertified: Boolean? = null,
    val hasUploadBusinessLicense: Boolean? = null,
    val nickName: String? = null,
    val platformDuration: String? = null,
    val profilePhoto: String? = null,
    val realPersonCertified: Boolean? = null,
    val uid: String? = null,
    val userCommonTransactionVO: UserCommonTransactionVO? = null,
    val userMemberState: Int? = null,
    val userTransactionList: List<Any>? = null,
    val userLabelList: List<UserLabelVo>? = null,
    val honorLabelList: List<UserLabelVo>? = null,
) : DataItem
