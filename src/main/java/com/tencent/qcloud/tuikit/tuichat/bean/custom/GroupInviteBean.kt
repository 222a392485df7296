/*
 * Holds a group invitation as a custom chat message payload and turns it into display text.
 * getDescription puts the sentence from getText into a display format string. getText chooses
 * inviter-side or invitee-side wording based on whether the message is the current user's own, and
 * names the other party and the group. A null nested bean puts null into the format arguments.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.util.isSelf
import java.io.Serializable

/**
 * 群邀请数据结构
 */
data class GroupInviteBean(
    val inviteId: String? = "",       // 邀请id
    val group: GroupBean? = GroupBean(), // 群
    val inviter: UserAppBean? = UserAppBean(), // 邀请人
    val invitee: UserAppBean? = UserAppBean(), // 被邀请人
    val inviterJumpUrl: String? = "", // 邀请人跳转链接
    val inviteeJumpUrl: String? = "", // 被邀请人跳转链接
    val businessID: String? = BUSINESS_ID
) : IMessageSendAble, Serializable {
    companion object {
        /**
         * Default for businessID, so Gson writes it into the JSON that sendMessage produces.
         */
        const val BUSINESS_ID = "group_invite"
    }

    override fun getDescription(context: Context, msg: TUIMessageBean?): String {
        return context.getString(R.string.message_custom_group_invite_display, getText(context, msg))
    }

    fun getText(context: Context, msg: TUIMessageBean?): String {
        if (msg.isSelf()) {
            // 我是邀请人
            return context.getString(
                R.string.message_custom_group_invite_content_for_inviter,
                invitee?.nickName, group?.name
            )
        } else {
            // 我是被邀请人
            return context.getString(
                R.string.message_custom_group_invite_content_for_invitee,
                inviter?.nickName, group?.name
            )
        }
    }
}
