/*
 * Shares text, an image, or both to Weibo. The image is built with
 * WeiboImageChannel.buildImageObject on an IO coroutine, and the message is sent through
 * WeiboShareDelegate.send; errors go to notifyError.
 */
package com.ralsavex.module.share.platform.weibo.channel

import android.app.Activity

import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.notifyError

import app.share2.MixedChannel
import app.share2.ShareCallback
import share.weibo.WeiboShareDelegate
import app.share.weibo.action.WeiboAvailabilityChecker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeiboImageWithTextChannel : MixedChannel() {

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean =
        WeiboAvailabilityChecker.instance.checkAvailable(activity, callback)

    override fun doShare(activity: Activity, callback: ShareCallback) {
        val applicationContext = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            val image = try {
                WeiboImageChannel.buildImageObject(applicationContext, image, 1024 * 1024)
            } catch (e: Throwable) {
                // A thrown error fails the share even when the text alone could have been sent.
                return@launch notifyError(callback, ShareException(e))
            }
            // Either part is enough; only a missing image together with null or empty text is
            // reported as an error.
            if (image == null && text.isNullOrEmpty()) {
                return@launch notifyError(
                    callback,
                    ShareException("图片加载失败")
                )
            }
            WeiboMultiMessage().apply {
                if (!text.isNullOrEmpty()) {
                    textObject = TextObject().also { to ->
                        to.text = text
                    }
                }
                // Left null when only text is present, which gives a text-only message.
                multiImageObject = image
            }.let {
                WeiboShareDelegate.send(
                    activity, it,
                    callback = callback
                )
            }
        }
    }
}
