/*
 * Models a group-join request sent as a custom chat message and builds its display text.
 * getDescription wraps the applicant line from getText in a second string resource, and
 * sendMessage uses the default from IMessageSendAble.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout
import java.io.Serializable

data class GroupApplyBean(
    val applyId: String? = "",
    val applicant: UserAppBean? = UserAppBean(),
    val jumpUrl: String? = "",
    val businessID: String? = BUSINESS_ID
) :
    IMessageSendAble, Serializable {
    override fun getDescription(context: Context, msg: TUIMessageBean?): String {
        return context.getString(R.string.message_custom_group_apply_display, getText(context))
    }

    /**
     * A null applicant or nickname is passed to the format as null and prints as the text null
     * rather than throwing.
     */
    fun getText(context: Context): String {
        return context.getString(
            R.string.message_custom_group_apply_content,
            applicant?.nickName
        )
    }


    override fun sendMessage(layout: IChatLayout?, gson: Gson?) {
        super<IMessageSendAble>.sendMessage(layout, gson)
    }

    companion object {
        /**
         * Default for businessID, so a bean built without one still carries this tag.
         */
        const val BUSINESS_ID = "group_apply"
    }
}
