/*
 * Parses a custom message's payload as JSON into a CustomNotifyMessage and exposes its content and
 * send time as strings. onProcessMessage fills customServiceMessage and extra, and the text,
 * content and msgSendTime getters read them afterwards. The display string is text, and replies
 * are quoted through CustomLinkReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.CustomNotifyMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class ReshootMessageBean : TUIMessageBean() {
    private var customServiceMessage: CustomNotifyMessage? = null
    /**
     * Falls back to extra when nothing was parsed; otherwise a null content becomes an empty
     * string.
     */
    val text: String
        get() = if (customServiceMessage != null) {
            if (customServiceMessage != null) (customServiceMessage!!.content ?: "") else ""
        } else {
            extra
        }
    /**
     * Unlike text, returns an empty string rather than extra when no payload was parsed.
     */
    val content: String
        get() = if (customServiceMessage != null) {
            val content = if (customServiceMessage != null) customServiceMessage!!.content else ""
            content ?: ""
        } else {
            ""
        }
    val msgSendTime: String
        get() = if (customServiceMessage != null) {
            val msgSendTime = if (customServiceMessage != null) customServiceMessage!!.msgSendTime else ""
            msgSendTime ?: ""
        } else {
            ""
        }

    public override fun onGetDisplayString(): String {
        return text
    }

    public override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        val dataByte = v2TIMMessage.customElem.data
        val dataStr = String(dataByte)
        // An empty payload skips parsing; a malformed one is logged and leaves
        // customServiceMessage unchanged.
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                customServiceMessage = Gson().fromJson(dataStr, CustomNotifyMessage::class.java)
            } catch (e: Exception) {
                TUIChatLog.e(TAG, "exception e = $e")
            }
        }
        // extra is reset to empty when no payload was parsed, so text then returns an empty string
        // too.
        if (customServiceMessage != null) {
            extra = customServiceMessage!!.content
        } else {
            extra = ""
        }
    }

    public override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return CustomLinkReplyQuoteBean::class.java
    }

    companion object {
        private const val TAG = "CustomLinkMessageBean"
    }
}
