/*
 * Binds a customer-service message into a chat list row by showing its cover, title and content,
 * and setting a click handler that reports tracking events before passing the click to the
 * listener. It also shows or hides the time header based on how far this message's time is from
 * the previous adapter item's time. Set the adapter and the click listener before binding or
 * clicking, because both are dereferenced with !!.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.qcloud.tuikit.timcommon.R
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import com.tencent.qcloud.tuikit.timcommon.interfaces.ICommonMessageAdapter
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomServiceMessageBean
import com.ralsavex.autotrack.sdk.AutoTrackClick

import app.zpm.track.ZpmEventReporter

import java.util.Date

@NBSInstrumented
class CustomSystemServerHolder<T : TUIMessageBean>(view: View) : RecyclerView.ViewHolder(view) {
    private var imageView: RoundCornerImageView = view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.custom_message_img)
    private var titleView: TextView = view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.custom_message_title)
    private var contentView: TextView = view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.custom_message_content)
    /**
     * This view id comes from the timcommon R, while the three views above use tuichat's R.
     */
    var chatTimeText: TextView = view.findViewById(R.id.message_top_time_tv)

    /**
     * Must be non-null before layoutVariableViews runs with position above 1, because it is read
     * there with !!.
     */
    var mAdapter: ICommonMessageAdapter? = null

    /**
     * Must be set before any row is clicked, because the click handler calls it with !!.
     */
    var onItemClickListener: OnItemClickListener? = null

    fun layoutVariableViews(bean: TUIMessageBean, position: Int) {
        // These empty defaults remain when the bean is not a CustomServiceMessageBean, so such a
        // row shows blank texts and passes an empty cover to loadCover.
        var imageCover: String? = ""
        var title: String? = ""
        var content: String? = ""

        if (bean is CustomServiceMessageBean) {
            imageCover = bean.cover
            title = bean.getText()
            bean.msgSendTime
            content = bean.content
            bean.link
        }

        GlideEngine.loadCover(imageView, imageCover)
        titleView.text = title
        contentView.text = content

        itemView.isClickable = true

        // Each bind replaces the previous listener, so a recycled row reports only the bean it was
        // last bound to.
        itemView.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            AutoTrackClick.autoTrackOnClick(view)
            trackClick(bean)
            onItemClickListener!!.onMessageClick(view, bean)
            NBSActionInstrumentation.onClickEventExit()
        }

        // The time header is shown when at least 300 seconds passed since the previous message
        if (position > 1) {
            // Positions 0 and 1 always show the header. For example, times 1250 and 1000 give 250,
            // so the header is hidden, while 1300 gives 300, so it is shown. If the previous item
            // is null, the visibility is left as a recycled view last had it.
            val previousItem = mAdapter!!.getItem(position - 1)
            if (previousItem != null) {
                if (bean.messageTime - previousItem.messageTime < 300) {
                    chatTimeText.visibility = View.GONE
                } else {
                    chatTimeText.visibility = View.VISIBLE
                    // The * 1000L step turns seconds into the milliseconds Date expects, using
                    // Long math.
                    chatTimeText.text = DateTimeUtil.getTimeFormatText(Date(bean.messageTime * 1000L))
                }
            }
        } else {
            chatTimeText.visibility = View.VISIBLE
            chatTimeText.text = DateTimeUtil.getTimeFormatText(Date(bean.messageTime * 1000L))
        }
    }

    fun setAdapter(adapter: ICommonMessageAdapter?) {
        mAdapter = adapter
    }

    companion object {
        const val TAG = "CustomSystemServerHolder"
    }

    /**
     * Only CustomServiceMessageBean clicks are reported. The section and sort ids are fixed, and
     * the message text is sent as sortName. LinkedHashMap keeps the keys in insertion order.
     */
    private fun trackClick(bean: TUIMessageBean) {
        if (bean is CustomServiceMessageBean) {
            val properties: MutableMap<String, String> = LinkedHashMap()
            val text = bean.getText()
            properties["sectionId"] = "300"
            properties["sortId"] = 1.toString()
            properties["sortName"] = text
            ZpmEventReporter.trackWithParams("zpmclick", "L5639", properties)
        }
    }
}
