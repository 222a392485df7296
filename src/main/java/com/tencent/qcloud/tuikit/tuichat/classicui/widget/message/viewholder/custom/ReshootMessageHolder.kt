/*
 * Shows a notice-style message row whose text has one keyword drawn in blue, and forwards taps on
 * that text to an externally set OnItemClickListener. layoutVariableViews rebuilds the styled text
 * on each bind and installs a new click handler that captures the current message.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ReshootMessageBean
import com.ralsavex.autotrack.sdk.AutoTrackClick

@NBSInstrumented
open class ReshootMessageHolder<T : TUIMessageBean>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        val TAG: String = ReshootMessageHolder::class.java.simpleName
    }

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Resolved once in the constructor, so the item layout must contain item_notify_title.
     */
    private val titleView: TextView = itemView.findViewById(R.id.item_notify_title)


    fun layoutVariableViews(msg: TUIMessageBean?, position: Int) {
        if (msg is ReshootMessageBean) {
            val message = SpannableString(msg.content)
            val iIndex = msg.content.indexOf("补拍图")
            // Highlight the keyword only when the content contains it
            if (iIndex >= 0) {
                // The end offset iIndex + 3 matches the keyword's three characters; for a keyword
                // starting at index 5, the blue span covers 5 up to, but not including, 8.
                message.setSpan(
                    ForegroundColorSpan(Color.BLUE), iIndex, iIndex + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            titleView.text = message
        }
        titleView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            AutoTrackClick.autoTrackOnClick(it)
            // Taps on a null message, or taps made before a listener is assigned, are ignored.
            if (msg != null && onItemClickListener != null) {
                onItemClickListener?.onMessageClick(titleView, msg)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

}
