/*
 * Binds a group-apply custom message, for join requests, into a chat list row. layoutViews records
 * the message, shows the apply data's text and sets a click listener on the action view. A click
 * calls the instrumentation hooks and sends a tracking event only when the chat source type equals
 * "1". It then routes to the apply data's jump URL.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.view.View
import android.widget.TextView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.GroupApplyMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.IMZPMHelper
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import app.zpm.track.ZpmEventReporter
import app.router2.RouteDispatcher

@NBSInstrumented
class GroupApplyMessageHolder(itemView: View) : MessageBaseHolder<TUIMessageBean>(itemView) {
    /**
     * This is set before super.layoutViews runs, so the field already holds the new message while
     * the base class binds.
     */
    var msgBean: TUIMessageBean? = null
        private set
    /**
     * Each view is resolved lazily on first use and cached for later binds.
     */
    private val tvContent: TextView by lazy { itemView.findViewById(R.id.tv_content) }
    private val tvAction: TextView by lazy { itemView.findViewById(R.id.tv_action) }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_group_apply
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        msgBean = msg
        super.layoutViews(msg, position)
        // A message that is not a GroupApplyMessageBean gives a null dataBean. The text view is
        // then cleared.
        val dataBean: GroupApplyBean? = if (msg is GroupApplyMessageBean) msg.dataBean else null
        tvContent.text = dataBean?.getText(itemView.context)
        tvContent.requestLayout()
        // The listener is replaced on every bind, so clicks always act on the message bound most
        // recently.
        tvAction.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AutoTrackClick.autoTrackOnClick(view)
            val isQiyuChat = IMZPMHelper.getChatSourceType(itemView.context) == "1"
            if (isQiyuChat) {
                // A missing applyId is sent as "", and moduleid is null when msg is null.
                val bizParams = hashMapOf(
                    "membertype" to UserPermissionHelper.getCurrentIdentity(),
                    "moduleid" to msg?.groupId,
                    "belonguid" to owner,
                    "msgID" to (dataBean?.applyId ?: "")
                )
                ZpmEventReporter.trackWithParams(
                    "zpmclick",
                    "O9740",
                    (mapOf("sectionId" to "200", "sortId" to "2", "sortName" to "群申请确认点击") + bizParams).toMutableMap()
                )
            }
            // This route call runs after the optional tracking step on every click.
            RouteDispatcher.buildBusFromString(dataBean?.jumpUrl).jumpFromContext(itemView.context)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
