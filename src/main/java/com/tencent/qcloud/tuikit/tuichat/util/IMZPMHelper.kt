/*
 * Reads chat routing values from the extras of the Activity behind a Context, found through
 * ContextUtils. Every getter returns its fallback when no Activity is found or the extra is
 * absent.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.app.Activity
import android.content.Context
import app.util2.ContextUtils

object IMZPMHelper {
    private fun getActivity(context: Context): Activity? {
        return ContextUtils.getActivity(context)
    }

    /**
     * Prefers "groupId", falls back to "chatId", and returns an empty string rather than null when
     * neither is set.
     */
    fun getChatId(context: Context): String {
        val intent = getActivity(context)?.intent
        var chatId = intent?.getStringExtra("groupId")
        if (chatId.isNullOrEmpty()) {
            chatId = intent?.getStringExtra("chatId")
            if (chatId.isNullOrEmpty()) {
                chatId = ""
            }
        }
        return chatId
    }

    /**
     * 聊天来源类型: 1 聊天室, 2 个人会话
     */
    fun getChatSourceType(context: Context): String {
        val intent = getActivity(context)?.intent
        // This is null when no Activity is found, which falls into the else branch.
        val chatType = intent?.getIntExtra("chatType", 0)
        return when (chatType) {
            1 -> "2" // 1表示C2C（个人会话）
            2 -> "1" // 2表示GROUP（群聊）
            else -> "-1"
        }
    }

    /**
     * 上一页传递过来的 当前聊天会话 群ID
     */
    fun getRouterChatSourceData(context: Context): String? {
        val intent = getActivity(context)?.intent
        // Returns null when no Activity is found or the extra is missing.
        return intent?.getStringExtra("mdGroupId")
    }

    /**
     * 聊天来源类型 1 招聘群 2 子账号群 3 群聊
     */
    fun getRouterChatSourceType(context: Context): String {
        val intent = getActivity(context)?.intent
        // Only "1", "2" and "3" pass through; anything else, including null, becomes "-1".
        return when (intent?.getStringExtra("mdSourceType")) {
            "1" -> "1" //招聘群
            "2" -> "2" //子账号群
            "3" -> "3" //群聊
            else -> "-1"
        }
    }
}
