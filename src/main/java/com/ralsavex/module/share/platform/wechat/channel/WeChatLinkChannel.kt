/*
 * Shares a web link to WeChat as a webpage message. setUrl tags the URL with a zzfrom query
 * parameter chosen from the creator's scene. doShare compresses the image into a thumbnail off the
 * main thread, builds the message from url, title and content, and passes it to WeChatShareTask
 * with the same scene.
 */
package com.ralsavex.module.share.platform.wechat.channel

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.onError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.share2.LinkChannel
import app.share2.ShareCallback
import app.share.util.UrlUtils
import app.share.wechat.WeChatShareTask
import share.wechat.check.WeChatShareChecker

class WeChatLinkChannel : LinkChannel() {
    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        return WeChatShareChecker.canShare(activity, callback)
    }

    override fun setUrl(value: String?, encoded: Boolean): LinkChannel {
        // Only the session and timeline scenes map to a tag; any other scene gives null.
        val from = when (creator.scene) {
            "weixin-session" -> {
                "WXSession"
            }

            "weixin-timeline" -> {
                "WXTimeline"
            }

            else -> {
                null
            }
        }
        return super.setUrl(
            UrlUtils.appendQueryParams(
                value, mapOf("zzfrom" to from)
            ),
            encoded
        )
    }

    override fun doShare(activity: Activity, callback: ShareCallback) {
        // GlobalScope ties this work to no activity lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            val bytes = try {
                // A null image leaves bytes null, so the message has no thumbnail.
                image?.compress(
                    activity.applicationContext, 150, 32 * 1024
                )
            } catch (e: Throwable) {
                // A compression failure is reported through the callback, and nothing is shared.
                callback.onError(ShareException(e))
                return@launch
            }
            val wxMedia = WXMediaMessage().apply {
                mediaObject = WXWebpageObject().apply {
                    webpageUrl = url
                }
                title = this@WeChatLinkChannel.title
                description = content
                thumbData = bytes
            }
            WeChatShareTask.share(
                activity,
                creator.scene,
                "webpage",
                wxMedia,
                callback
            )
        }
    }
}
