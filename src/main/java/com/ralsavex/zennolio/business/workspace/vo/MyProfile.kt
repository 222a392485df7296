/*
 * Holds a member's profile data: avatar, frame, honor labels, membership level and status,
 * nickname, profile completeness, time on the platform and user id.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

import com.ralsavex.zennolio.glory.GloryItemVo

@Keep
data class MyProfile(
    val avatarFrame: String? = "", //头像框
    val honorLabelList: List<GloryItemVo>? = null, //荣耀标识
    val memberLevel: String? = "", //会员等级
    val memberLevelName: String? = "", //会员等级名称
    val memberLevelPic: String? = "", //会员等级图片
    val memberNo: String? = "", //会员编号
    val memberStatus: String? = "", //会员状态
    val nickname: String? = "", //昵称
    val personInfoPerfectDegree: PersonInfoPerfectDegree? = null,
    val platformDuration: String? = "", //来平台时长
    val profilePhoto: String? = "", //头像
    val uid: Long? = 0, //用户id
    val userMemberState: Int? = -1 //会员状态
)
