/*
 * Decodes a custom message's payload bytes as JSON into the subclass's type argument T, then
 * stores T's description in extra. onProcessMessage has to run before onGetDisplayString, which
 * only returns extra. It also has to run before a reply quote is built, since ExtraReplyQuoteBean
 * copies extra too.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.custom.IMessageSendAble
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.custom.ExtraReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.lang.reflect.ParameterizedType

abstract class BaseMessageBean<T : IMessageSendAble> : TUIMessageBean() {
    var dataBean: T? = null
        private set

    public override fun onGetDisplayString(): String {
        return extra
    }

    public override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        var dataStr: String? = null
        try {
            val dataByte = v2TIMMessage?.customElem?.data
            // A missing custom element or missing data yields an empty string, so nothing is
            // parsed and extra ends up empty.
            dataStr = String(dataByte ?: ByteArray(0))
            if (dataStr.isNotEmpty()) {
                // T is resolved from the concrete subclass's generic superclass
                val entityType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                dataBean = Gson().fromJson(dataStr, entityType)
            }
        } catch (e: Exception) {
            TUIChatLog.e(TAG, "exception e = $e")
        }
        // When nothing was parsed, dataBean stays null and extra becomes an empty string; a null
        // description also maps to an empty string.
        extra = if (dataBean != null) {
            dataBean!!.getDescription(TUIChatService.getAppContext(), this) ?: ""
        } else ""
    }

    public override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<TUIMessageBean>> {
        return ExtraReplyQuoteBean::class.java
    }

    companion object {
        private const val TAG = "BaseMessageBean"
    }
}
