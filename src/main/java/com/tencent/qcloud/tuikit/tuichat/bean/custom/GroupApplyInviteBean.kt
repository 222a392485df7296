/*
 * Models a group invitation, naming an inviter and an invitee, sent as a custom chat message.
 * getText fills both nicknames into one string resource, getDescription wraps that line in a
 * display resource, and sendMessage uses the default from IMessageSendAble.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout
import java.io.Serializable

data class GroupApplyInviteBean(
    val applyId: String? = "",
    val inviter: UserAppBean? = UserAppBean(),
    val invitee: UserAppBean? = UserAppBean(),
    val jumpUrl: String? = "",
    val businessID: String? = BUSINESS_ID
) :
    IMessageSendAble, Serializable {
    override fun getDescription(context: Context, msg: TUIMessageBean?): String {
        return context.getString(
            R.string.message_custom_group_apply_invite_display,
            getText(context)
        )
    }

    /**
     * Argument order matters: the inviter fills the first placeholder and the invitee the second,
     * and a null nickname prints as null.
     */
    fun getText(context: Context): String {
        return context.getString(
            R.string.message_custom_group_apply_invite_content,
            inviter?.nickName,
            invitee?.nickName
        )
    }

    override fun sendMessage(layout: IChatLayout?, gson: Gson?) {
        super<IMessageSendAble>.sendMessage(layout, gson)
    }

    companion object {
        const val BUSINESS_ID = "group_apply_invite"
    }
}
