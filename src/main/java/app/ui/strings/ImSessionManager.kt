package app.ui.strings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.conversation.vo.IMConversationVo
import app.upload.callback.ResultListener
import app.upload.callback.TypedResultListener
import com.ralsavex.zennolio.im.bean.IMJSBean
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupApplyInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.GroupInviteBean
import com.tencent.qcloud.tuikit.tuichat.bean.custom.HeroClueGroupBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's IM session: SDK set-up, login and logout of the IM account, the conversation list of
 * this session (one-to-one "c2c_" and group "group_" conversations), their unread counts and
 * do-not-remind state, and opening the chat pages.
 */
object ImSessionManager {

    private const val TAG = "ImSessionManager"

    /** Chat types the chat pages read from "chatType": 1 one-to-one, 2 group. */
    private const val CHAT_TYPE_C2C = 1
    private const val CHAT_TYPE_GROUP = 2

    private var appContext: Context? = null
    private var sdkAppId: Int = 0

    /** Conversations of this session by conversation id. */
    private val conversations = ConcurrentHashMap<String, V2TIMConversation>()

    /** Ids (without prefix) of the sessions whose do-not-remind switch is on. */
    private val notRemindIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** Group message receive option per group id, as set by the page. */
    private val groupReceiveOpts = ConcurrentHashMap<String, Int>()

    /** Custom message business ids and the beans their payload is read into. */
    private val customMessageTypes = ConcurrentHashMap<String, Class<*>>()

    private val initialConversationListeners =
        CopyOnWriteArrayList<TypedResultListener<List<IMConversationVo>>>()

    @Volatile
    private var conversationsSynced = false

    /**
     * Ids (without the "c2c_"/"group_" prefix) of the chats the user already has in the session
     * list.
     */
    @JvmStatic
    val chatIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onSyncServerFinish() {
            conversationsSynced = true
            notifyInitialConversations()
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            conversationList?.forEach { putConversation(it) }
        }
    }

    /**
     * Sets up the IM SDK once for the process: keeps the application context and the SDK app id
     * and starts listening to the conversation list.
     */
    @JvmStatic
    fun init(context: Context, appId: Int) {
        if (appContext != null) {
            return
        }
        appContext = context.applicationContext ?: context
        sdkAppId = appId
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    /** Registers the app's own message types, read from the custom element by businessID. */
    @JvmStatic
    fun registerCustomMessages() {
        customMessageTypes[GroupApplyBean.BUSINESS_ID] = GroupApplyBean::class.java
        customMessageTypes[GroupApplyInviteBean.BUSINESS_ID] = GroupApplyInviteBean::class.java
        customMessageTypes[GroupInviteBean.BUSINESS_ID] = GroupInviteBean::class.java
        customMessageTypes[HeroClueGroupBean.BUSINESS_ID] = HeroClueGroupBean::class.java
    }

    /** The bean registered for a custom message business id, or null when it is not the app's. */
    @JvmStatic
    fun customMessageType(businessId: String?): Class<*>? {
        return businessId?.let { customMessageTypes[it] }
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = TUILogin.isUserLogined()

    /**
     * Logs the IM account in with the user's IM signature. An empty uid or signature is refused
     * by the SDK, and the error is only logged: the next foreground tries again.
     */
    @JvmStatic
    fun login(context: Context, uid: String?, userSig: String?) {
        val ctx = appContext ?: context.applicationContext ?: context
        TUILogin.login(ctx, sdkAppId, uid, userSig, TUILoginConfig(), object : TUICallback() {
            override fun onSuccess() {
                conversationsSynced = true
                notifyInitialConversations()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.w(TAG, "im login failed, code: $errorCode, msg: $errorMessage")
            }
        })
    }

    /** Logs the IM account out and forgets this session's conversations. */
    @JvmStatic
    fun logout() {
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.w(TAG, "im logout failed, code: $errorCode, msg: $errorMessage")
            }
        })
        conversations.clear()
        chatIds.clear()
        notRemindIds.clear()
        groupReceiveOpts.clear()
        conversationsSynced = false
    }

    /** Opens the one-to-one chat with the user. An empty uid opens nothing. */
    @JvmStatic
    fun openC2CChat(uid: String?) {
        if (TextUtils.isEmpty(uid)) {
            return
        }
        startChat(TUIC2CChatActivity::class.java, uid!!, CHAT_TYPE_C2C)
    }

    /** Opens the group chat page of the group. An empty id opens nothing. */
    @JvmStatic
    fun startGroup(groupId: String?) {
        if (TextUtils.isEmpty(groupId)) {
            return
        }
        startChat(TUIGroupChatActivity::class.java, groupId!!, CHAT_TYPE_GROUP)
    }

    private fun startChat(page: Class<*>, chatId: String, chatType: Int) {
        val context = appContext ?: return
        val conversationId = conversationId(chatId, chatType == CHAT_TYPE_C2C)
        if (conversations[conversationId] == null) {
            putConversation(V2TIMConversation(conversationId))
        }
        val bundle = Bundle()
        bundle.putString("chatId", chatId)
        bundle.putInt("chatType", chatType)
        val intent = Intent(context, page)
        intent.putExtras(bundle)
        // Started from the application context, so it needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Gives the conversation list once it is synced (at once when it already is, otherwise after
     * the sync or the login) and again whenever the unread counts change.
     */
    @JvmStatic
    fun addInitialConversationListener(listener: TypedResultListener<List<IMConversationVo>>) {
        initialConversationListeners.add(listener)
        if (conversationsSynced) {
            listener.onSuccess(conversationList())
        }
    }

    /**
     * Looks up one conversation; isC2C false looks the id up as a group. A conversation the session
     * does not hold yet is answered as an empty one.
     */
    @JvmStatic
    fun getConversation(id: String?, isC2C: Boolean, listener: TypedResultListener<IMConversationVo?>?) {
        if (TextUtils.isEmpty(id)) {
            listener?.onError(-1, "conversation id is empty")
            return
        }
        val conversationId = conversationId(id!!, isC2C)
        val conversation = conversations[conversationId] ?: V2TIMConversation(conversationId)
        listener?.onSuccess(IMConversationVo.fromConversation(conversation))
    }

    /** Marks every message of the session (one-to-one or group id) as read. */
    @JvmStatic
    fun clearUnreadCount(chatId: String?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }
        var changed = false
        for (conversationId in listOf(conversationId(chatId!!, true), conversationId(chatId, false))) {
            val conversation = conversations[conversationId] ?: continue
            if (conversation.unreadCount != 0) {
                conversation.unreadCount = 0
                changed = true
            }
        }
        if (changed) {
            notifyInitialConversations()
        }
    }

    /** Records the do-not-remind switch the server accepted for the session. */
    @JvmStatic
    fun updateSessionNotRemind(chatId: String?, notRemind: Boolean) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }
        if (notRemind) {
            notRemindIds.add(chatId!!)
        } else {
            notRemindIds.remove(chatId!!)
        }
    }

    @JvmStatic
    fun isSessionNotRemind(chatId: String?): Boolean = chatId != null && notRemindIds.contains(chatId)

    /** Sets how messages of the group are received (the page's opt value) and answers with it. */
    @JvmStatic
    fun setGroupReceiveMessageOpt(groupId: String?, opt: Int, listener: ResultListener?) {
        if (TextUtils.isEmpty(groupId)) {
            listener?.onError(-1, "groupId is empty")
            return
        }
        groupReceiveOpts[groupId!!] = opt
        listener?.onSuccess(opt)
    }

    /**
     * One page of the group's members that the SDK's role [filter] takes, as the IM SDK pages them,
     * for H5: an IMJSBean with the members (userID, nickName, faceUrl) from nextSeq on and the
     * nextSeq of the following page, 0 when it was the last.
     */
    @JvmStatic
    fun getGroupMemberList(groupId: String?, filter: Int, nextSeq: Long, listener: ResultListener?) {
        if (TextUtils.isEmpty(groupId)) {
            listener?.onError(-1, "groupId is empty")
            return
        }
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, nextSeq, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                val page = result?.memberInfoList.orEmpty().map {
                    mapOf("userID" to it.userID, "nickName" to it.nickName, "faceUrl" to it.faceUrl)
                }
                listener?.onSuccess(IMJSBean(page, result?.nextSeq ?: 0L))
            }

            override fun onError(code: Int, desc: String?) {
                listener?.onError(code, desc)
            }
        })
    }

    /** Number of the group's members online, as the IM SDK counts them. */
    @JvmStatic
    fun getGroupOnlineMemberCount(groupId: String?, listener: ResultListener?) {
        if (TextUtils.isEmpty(groupId)) {
            listener?.onError(-1, "groupId is empty")
            return
        }
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(groupId, object : V2TIMValueCallback<Int> {
            override fun onSuccess(count: Int?) {
                listener?.onSuccess(count)
            }

            override fun onError(code: Int, desc: String?) {
                listener?.onError(code, desc)
            }
        })
    }

    private fun conversationId(id: String, isC2C: Boolean): String {
        return if (isC2C) "c2c_$id" else "group_$id"
    }

    private fun putConversation(conversation: V2TIMConversation) {
        val conversationId = conversation.conversationID ?: return
        conversations[conversationId] = conversation
        chatIds.add(conversationId.replace("c2c_", "").replace("group_", ""))
    }

    private fun conversationList(): List<IMConversationVo> {
        return conversations.values.mapNotNull { IMConversationVo.fromConversation(it) }
    }

    private fun notifyInitialConversations() {
        val list = conversationList()
        for (listener in initialConversationListeners) {
            listener.onSuccess(list)
        }
    }
}
