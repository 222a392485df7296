/*
 * Binds a group-apply custom message into a chat list row, for invites. layoutViews stores the
 * message, shows the invite data's text and sets a click listener on the action view. A click
 * first calls the click instrumentation hooks. It then sends a tracking event, but only when the
 * chat source type equals "1", and finally routes to the invite's jump URL.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.view.View
import android.widget.TextView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.GroupApplyInviteMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.IMZPMHelper
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import app.zpm.track.ZpmEventReporter
import app.router2.RouteDispatcher

@NBSInstrumented
class GroupApplyInviteMessageHolder(itemView: View) : MessageBaseHolder<TUIMessageBean>(itemView) {
    /**
     * Holds the message from the latest bind and can only be set inside this class. It stays null
     * until layoutViews first runs.
     */
    var msgBean: TUIMessageBean? = null
        private set
    /**
     * Each view is found on first access and then kept for the life of this holder, so later binds
     * reuse the same view.
     */
    private val tvContent: TextView by lazy { itemView.findViewById(R.id.tv_content) }
    private val tvAction: TextView by lazy { itemView.findViewById(R.id.tv_action) }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_group_apply
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        msgBean = msg
        // Any other message type leaves dataBean null. The text is then cleared, and a click sends
        // an empty msgID and a null jump URL.
        val dataBean: GroupApplyInviteBean? = if (msg is GroupApplyInviteMessageBean) msg.dataBean else null
        tvContent.text = dataBean?.getText(itemView.context)
        tvContent.requestLayout()
        // Each bind replaces the previous listener, so the lambda captures this bind's msg and
        // dataBean, not those of an earlier, recycled row.
        tvAction.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AutoTrackClick.autoTrackOnClick(view)
            val isQiyuChat = IMZPMHelper.getChatSourceType(itemView.context) == "1"
            if (isQiyuChat) {
                val bizParams = hashMapOf(
                    "membertype" to UserPermissionHelper.getCurrentIdentity(),
                    "moduleid" to msg?.groupId,
                    "belonguid" to owner,
                    "msgID" to (dataBean?.applyId ?: "")
                )
                // The fixed section keys are merged with bizParams. sortId "3" marks this invite
                // click, while the apply holder sends "2".
                ZpmEventReporter.trackWithParams(
                    "zpmclick",
                    "O9740",
                    (mapOf("sectionId" to "200", "sortId" to "3", "sortName" to "群邀请确认点击") + bizParams).toMutableMap()
                )
            }
            // Navigation runs whether or not the tracking event was sent.
            RouteDispatcher.buildBusFromString(dataBean?.jumpUrl).jumpFromContext(itemView.context)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
