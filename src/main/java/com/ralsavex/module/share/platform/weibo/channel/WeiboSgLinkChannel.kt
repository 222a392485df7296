/*
 * Shares a link into a Weibo super-topic as a single text line, with optional images and the extra
 * extension string. The text is title, content and URL joined by single spaces, with empty parts
 * skipped, so title "A", empty content and URL "u" give "A u". When linkFlag is set, the URL is
 * first run through TinyUrl.shortenUrl. setUrl adds a zzfrom=Weibo query parameter before the base
 * class stores the URL, so both the raw and the shortened form carry it.
 */
package com.ralsavex.module.share.platform.weibo.channel

import android.app.Activity
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.SuperGroupObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.dispatchFailure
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
 * 超话链接分享
 */
class WeiboSgLinkChannel : LinkChannel() {

    override fun doShare(activity: Activity, callback: ShareCallback) {
        val applicationContext = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            val sb = StringBuilder()
            if (!title.isNullOrEmpty()) {
                sb.append(title)
            }
            if (!content.isNullOrEmpty()) {
                if (sb.length > 0) {
                    sb.append(" ")
                }
                sb.append(content)
            }
            // The separator goes before the URL only when a title or content came first, so a link
            // with no title or content is sent alone.
            if (sb.length > 0) {
                sb.append(" ")
            }
            if (linkFlag) {
                // Requires url to be non-null whenever linkFlag is set.
                sb.append(TinyUrl.shortenUrl(url!!, false))
            } else {
                sb.append(url)
            }
            var multiImageObject2: MultiImageObject? = null
            try {
                // Unlike the image-with-text channel, a null image object is not treated as a
                // failure here, because the text always contains at least the URL.
                multiImageObject2 = WeiboSgImageChannel.createMultiImageObject(applicationContext, image, 1048576)
            } catch (th: Throwable) {
                // Image loading errors end the share before any message is built.
                callback.dispatchFailure(ShareException(th))
                return@launch
            }
            val weiboMultiMessage = WeiboMultiMessage()
            val textObject2 = TextObject()
            val superGroupObject2 = SuperGroupObject()
            // The extension string is copied into the super-topic object even when it is null.
            superGroupObject2.sgExtParam = extra
            textObject2.text = sb.toString()
            weiboMultiMessage.textObject = textObject2
            weiboMultiMessage.multiImageObject = multiImageObject2
            weiboMultiMessage.superGroupObject = superGroupObject2
            WeiboShareDelegate.share(activity, weiboMultiMessage, callback)
        }
    }

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        return WeiboAvailabilityChecker.checkAvailable(activity, callback)
    }

    override fun setUrl(url: String?, linkFlag: Boolean): LinkChannel {
        // The query parameter is added on every call, before linkFlag decides whether doShare
        // shortens the URL.
        return super.setUrl(UrlUtils.appendQueryParams(url, mapOf("zzfrom" to "Weibo")), linkFlag)
    }
}
