/*
 * Gives payload beans a shared way to be sent. The implementer supplies its display text, and
 * sendMessage serializes the object itself to JSON and passes it to the chat layout as a custom
 * message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

interface IMessageSendAble {

    /**
     * 消息的描述文本
     */
    fun getDescription(context: Context, msg: TUIMessageBean?): String

    /**
     * 序列化为 JSON 并以自定义消息发送
     */
    fun sendMessage(chatLayout: IChatLayout?, gson: Gson? = Gson()) {
        chatLayout ?: return
        gson ?: return
        // Uses the input layout's context first and falls back to the application context; if
        // neither exists, nothing is sent.
        val context: Context = chatLayout.inputLayout?.context ?: TUIChatService.getAppContext() ?: return
        val signalingInfo = gson.toJson(this@IMessageSendAble)
        val description = getDescription(context, null)
        chatLayout.sendMessage(
            ChatMessageBuilder.buildCustomMessage(signalingInfo, description, description.toByteArray()), false
        )
    }
}
