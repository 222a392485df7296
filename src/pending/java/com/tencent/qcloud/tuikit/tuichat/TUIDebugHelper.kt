/*
 * Sends fixed custom messages of four kinds (clue, group apply, group apply invite and group
 * invite) into a given chat layout, so their cards can be checked by hand. Each function fills one
 * bean and passes it, with the shared Gson, to that bean's own sendMessage, which handles
 * serialization and sending. The sample users and group are built once when the object is first
 * used and are reused on every call.
 */
package com.tencent.qcloud.tuikit.tuichat

import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.bean.custom.ClueBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.UserAppBean
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout

object TUIDebugHelper {
    /**
     * One Gson instance is reused by every send, because the object is initialized only once.
     */
    private val gson = Gson()

    /**
     * The inviter and invitee are shared by the apply-invite and group-invite messages.
     */
    private val inviter: UserAppBean = UserAppBean("邀请人 ID", "邀请人昵称")
    private val invitee: UserAppBean = UserAppBean("被邀请人 ID", "被邀请人昵称")
    private val applicant: UserAppBean = UserAppBean("申请人 ID", "申请人昵称")
    private val group: GroupBean = GroupBean("群 ID", "群昵称", "https://img2.baidu.com/it/u=1069513219,1854441023&fm=253&f=JPEG")

    fun sendMessageClue(chatLayout: IChatLayout) {
        // The clueType "2" is the code that ClueType.getInstance maps to SELL, so this exercises
        // the sell styling.
        val bean = ClueBean(
            applyId = "申请 ID",
            clueType = "2",
            commodityTitle = "手机 华为 Mate 60 RS 非凡大师 16G 品牌/品类/机型展示齐全",
            commodityText = "展示2行以内 超过截断",
            detailUrl = "exampleapp://jump/core/userDetail/jump?targetUid=1000000000000000000",
            remark = "正文1行，正文内容为备注+服务+描述拼接",
            commodityInfo = "11",
            fineName = "大花",
            commodityPrice = "¥99999",
            commodityPriceLabel = "预售价格 ",
            publishTimeStr = "2025.08.16 17:50:30",
            bottomTipsInfo = "clue",
        )
        bean.sendMessage(chatLayout, gson)
    }

    /**
     * Only the shared applicant is passed, so no inviter appears on this card.
     */
    fun sendMessageGroupApply(chatLayout: IChatLayout) {
        val bean = GroupApplyBean(
            applyId = "申请 ID",
            applicant = applicant,
            detailUrl = "exampleapp://jump/core/userDetail/jump?targetUid=1000000000000000000",
            bottomTipsInfo = "group_apply"
        )
        bean.sendMessage(chatLayout, gson)
    }

    fun sendMessageGroupApplyInvite(chatLayout: IChatLayout) {
        val bean = GroupApplyInviteBean(
            applyId = "申请 ID",
            inviter = inviter,
            invitee = invitee,
            detailUrl = "exampleapp://jump/core/userDetail/jump?targetUid=1000000000000000000",
            bottomTipsInfo = "group_apply_invite",
        )
        bean.sendMessage(chatLayout, gson)
    }

    /**
     * This is the only message that carries the group and an ignore link, which here matches
     * detailUrl.
     */
    fun sendMessageGroupInvite(chatLayout: IChatLayout) {
        val bean = GroupInviteBean(
            inviteId = "邀请 ID",
            group = group,
            inviter = inviter,
            invitee = invitee,
            ignoreDetailUrl = "exampleapp://jump/core/userDetail/jump?targetUid=1000000000000000000",
            detailUrl = "exampleapp://jump/core/userDetail/jump?targetUid=1000000000000000000",
            bottomTipsInfo = "group_invite",
        )
        bean.sendMessage(chatLayout, gson)
    }
}
