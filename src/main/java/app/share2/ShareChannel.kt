/*
 * Base share flow: share stores the caller's callback on the reporter, reports a "shareStart"
 * event, then runs checkActivity, validate and doShare in that order, stopping at the first check
 * that returns false.
 */
package app.share2

import android.app.Activity
import com.ralsavex.module.share.ShareReport

/**
 * 渠道
 */
abstract class ShareChannel {
    /**
     * Both lateinit fields are set by ChannelCreator.createChannel; a channel built any other way
     * throws on first access.
     */
    lateinit var creator: ChannelCreator<out ShareChannel>
    lateinit var channelReporter: ShareReport.ChannelReporter

    /**
     * 开始分享
     * @param activity 当前activity
     */
    fun share(activity: Activity, callback: ShareCallback) {
        channelReporter.callback = callback
        ShareReport.getInstance().report("shareStart", channelReporter.buildParams())
        // The checks and doShare get the reporter's callback, not the one passed in.
        val shareCallback = channelReporter.reportCallback
        if (!checkActivity(activity, shareCallback)) return
        if (!validate(shareCallback)) return
        doShare(activity, shareCallback)
    }

    /**
     * 验证
     */
    abstract fun checkActivity(activity: Activity, callback: ShareCallback): Boolean

    /**
     * 验证
     */
    abstract fun validate(callback: ShareCallback): Boolean

    /**
     * 分享
     */
    abstract fun doShare(activity: Activity, callback: ShareCallback)
}
