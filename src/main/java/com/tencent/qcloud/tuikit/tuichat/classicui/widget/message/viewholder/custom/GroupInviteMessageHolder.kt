/*
 * Renders a group-invite card in a chat message list and handles taps on it. layoutVariableViews
 * stores the bound message and reads the invite data when the message is a GroupInviteMessageBean.
 * Whether the current user sent the message picks the title, the permission scene and the jump
 * URL. A tap may first send a tracking event, then runs a permission check whose grant callback
 * does the navigation.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.zpm.track.ZpmEventReporter
import app.analytics.putIntAndStringsAll
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.GroupInviteMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.IMZPMHelper
import com.tencent.qcloud.tuikit.tuichat.util.isSelf
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

@NBSInstrumented
class GroupInviteMessageHolder(itemView: View) : MessageContentHolder<TUIMessageBean>(itemView) {

    /**
     * Views are looked up lazily, on first access, inside the layout returned by
     * getVariableLayout.
     */
    private val imgContent by lazy {
        itemView.findViewById<ImageView>(R.id.img_content)
    }
    private val tvTitle by lazy {
        itemView.findViewById<TextView>(R.id.tv_title)
    }
    private val tvContent by lazy {
        itemView.findViewById<TextView>(R.id.tv_content)
    }

    /**
     * Replaced on every bind, so msgBean reflects the latest message passed to
     * layoutVariableViews, including null.
     */
    private var mMsgBean: TUIMessageBean? = null
    val msgBean: TUIMessageBean?
        get() = mMsgBean

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_group_invite
    }

    override fun layoutVariableViews(msg: TUIMessageBean?, position: Int) {
        mMsgBean = msg
        // Any other message type, or a null message, leaves invitedBean null, so the avatar, text
        // and both jump URLs become null too.
        val invitedBean: GroupInviteBean? = (msg as? GroupInviteMessageBean)?.dataBean
        // selfSide drives three choices below: the title string, the permission scene code and
        // which jump URL is opened.
        val selfSide = msg.isSelf()
        Glide.with(itemView.context)
            .load(invitedBean?.group?.avatar)
            .error(R.color.image_placeholder_error)
            .into(imgContent)
        tvTitle.setText(
            if (selfSide) {
                R.string.message_custom_group_invite_title_for_inviter
            } else {
                R.string.message_custom_group_invite_title_for_invitee
            }
        )
        tvContent.text = invitedBean?.getText(itemView.context, msg)
        // 点击事件
        msgContentFrame.isClickable = true
        msgContentFrame.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            AutoTrackClick.autoTrackOnClick(it)
            // Tracking is sent only for chats whose source type is "2"; the permission check and
            // navigation run either way.
            if (IMZPMHelper.getChatSourceType(itemView.context) == "2") {
                val extras = HashMap<String, String>()
                extras["membertype"] = UserPermissionHelper.getCurrentIdentity()
                // Missing invite or message fields are reported as empty strings, so every extras
                // key is always present.
                extras["moduleid"] = invitedBean?.inviteId ?: ""
                extras["belonguid"] = msg?.userId ?: ""
                extras["msg_type"] = "3"
                val sectionParams = LinkedHashMap<String, String>()
                sectionParams["sectionId"] = "200"
                // sectionParams goes through putIntAndStringsAll before trackWithParams, so
                // whatever that call adds is part of the reported event.
                putIntAndStringsAll(
                    3, sectionParams, "sortId", "sortName",
                    "群聊邀请卡片", extras
                )
                ZpmEventReporter.trackWithParams(
                    "zpmclick",
                    "L5639",
                    sectionParams
                )
            }

            PermissionChecker.enableLog(itemView)
                .withSceneCode(
                    if (selfSide) {
                        UserPermissionSceneCode.CLICK_GROUP_LIST_ITEM_DETAIL
                    } else {
                        UserPermissionSceneCode.CLICK_INVITE_GROUP_CARD_BUTTON
                    }
                )
                .check(object : DefaultPermissionResultListener() {
                    // Navigation happens only on grant. For example, an invite sent by the current
                    // user opens inviterJumpUrl, and a received one opens inviteeJumpUrl.
                    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                        super.onGranted(grantedData)
                        RouteDispatcher.buildBusFromString(if (selfSide) {
                            invitedBean?.inviterJumpUrl
                        } else {
                            invitedBean?.inviteeJumpUrl
                        }).navigate(itemView.context)
                    }
                })
            NBSActionInstrumentation.onClickEventExit()
        }
    }

}
