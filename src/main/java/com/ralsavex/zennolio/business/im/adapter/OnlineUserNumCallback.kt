/*
 * Receives the asynchronous result of an online-user-count request for one group row. On success
 * it logs the count, stores it in the group's vo, and rewrites the row's TextView only if the
 * holder still sits at the position the request was made for. On error it only logs the code and
 * description. Each method first checks PatchProxy.
 */
package com.ralsavex.zennolio.business.im.adapter

import android.widget.TextView
import app.upload.callback.ValueCallback2
import app.log.Logger2
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo

internal class OnlineUserNumCallback(
    private val chatId: String?,
    private val vo: ChatGroupVo,
    private val position: Int,
    private val holder: BaseViewHolder,
    private val textView: TextView,
    private val adapter: ChatGroupAdapter
) : ValueCallback2 {
    override fun onSuccess(num: Int?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(num),
                this,
                changeQuickRedirect,
                false,
                5265,
                arrayOf(Integer::class.java),
                Void.TYPE
            ).isSupported
        ) return
        Logger2.log(20, "getOnlineUserNum onSuccess: $chatId $num")
        // The count is saved on the vo even when the row has moved, so a later bind of the same vo
        // can show it.
        vo.onlineUserNum = num
        // The holder may have been recycled while the request was pending. For example, if the
        // request came from position 4 and the holder now shows position 9, the text is skipped so
        // another group's row is not overwritten.
        if (position != holder.adapterPosition) return
        // Builds the text through the adapter, which already holds the updated count on the vo.
        textView.text = adapter.getOnlineUserNumText(adapter.getMContext(), vo)
    }

    override fun onError(code: Int, desc: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(code, desc),
                this,
                changeQuickRedirect,
                false,
                5266,
                arrayOf(Integer.TYPE, String::class.java),
                Void.TYPE
            ).isSupported
        ) return
        Logger2.log(30, "getOnlineUserNum onError: $chatId $code $desc")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
