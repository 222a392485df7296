/*
 * Shares a link to Weibo as one text post with an attached image. The URL gets a source query
 * parameter when it is set, and availability is checked through WeiboAvailabilityChecker. doShare
 * builds the text and the image on the IO dispatcher, then hands a WeiboMultiMessage to
 * WeiboShareDelegate. If building the image throws, the error goes to the callback and the share
 * stops.
 */
package com.ralsavex.module.share.platform.weibo.channel

import android.app.Activity
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.notifyError
import app.share2.LinkChannel
import app.share2.ShareCallback
import app.share.image.TinyUrl
import app.share.util.UrlUtils
import app.share.weibo.action.WeiboAvailabilityChecker
import share.weibo.WeiboShareDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 微博-链接.
 */
class WeiboLinkChannel : LinkChannel() {

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        return WeiboAvailabilityChecker.checkAvailable(activity, callback)
    }

    /**
     * Every URL passed in gets zzfrom=Weibo appended before the base class stores it, so the url
     * read in doShare already carries the parameter.
     */
    override fun setUrl(url: String?, shorten: Boolean) = super.setUrl(
        UrlUtils.appendQueryParams(url, mapOf("zzfrom" to "Weibo")),
        shorten
    )

    override fun doShare(activity: Activity, callback: ShareCallback) {
        val applicationContext = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            // Joins the non-empty parts with single spaces. For example, title "A", content "B"
            // and url "u" give "A B u". With no title and no content, the text is just the URL.
            val text = buildString {
                if (!title.isNullOrEmpty()) {
                    append(title)
                }
                if (!content.isNullOrEmpty()) {
                    // 分隔.
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(content)
                }
                // 分隔.
                if (isNotEmpty()) {
                    append(" ")
                }
                if (linkFlag) {
                    // With linkFlag set, the text carries the TinyUrl-shortened form instead of
                    // the full URL.
                    append(TinyUrl.shortenUrl(url!!, false))
                } else {
                    append(url)
                }
            }

            val imageObject = try {
                WeiboImageChannel.buildImageObject(
                    applicationContext,
                    image,
                    // 1 MB
                    1048576
                )
            } catch (t: Throwable) {
                callback.notifyError(ShareException(t))
                return@launch
            }

            val message = WeiboMultiMessage()
            val textObject = TextObject().apply {
                this.text = text
            }
            message.textObject = textObject
            message.multiImageObject = imageObject
            WeiboShareDelegate.send(activity, message, callback)
        }
    }
}
