/*
 * Holds one evaluation with its text, score, images and time, plus the reviewer's profile,
 * membership and identity fields; @Keep stops code shrinking from removing or renaming it.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * Among reference fields, only evaluateImgList and defaultProfilePhoto are non-null; every Int
 * field lacks a null state.
 */
@Keep
data class EvaluateReply(
    val orderSource: Int,
    val evaluateImgList: List<String>,
    val evaluateTime: String?,
    val evaluateContent: String?,
    val evaluateScore: Int,
    val address: String?,
    val memberLevel: Int,
    val nickName: String?,
    val defaultProfilePhoto: String,
    val identityDesc: String?,
    val userName: String?,
    val memberLevelPic: String?,
    val uid: String?,
    val userImage: String?,
    val identity: Int,
    val platformDuration: String?,
    val avatarFrame: String?,
    val userMemberState: Int,
    val evaluateId: String?,

    )
